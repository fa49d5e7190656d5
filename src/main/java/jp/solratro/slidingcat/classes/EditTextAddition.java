/*
 * Empty class with no fields or methods.
 */
package jp.solratro.slidingcat.classes;

public class EditTextAddition {
}
