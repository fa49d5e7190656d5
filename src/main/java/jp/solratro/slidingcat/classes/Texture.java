/*
 * Holds a GL texture name, its image size and the storage size TImage normalizes by.
 */
package jp.solratro.slidingcat.classes;

/**
 * テクスチャ情報
 */

public class Texture 
{
	int name;
	int width;
	int height;
	int textureWidth;
	int textureHeight;
}
