/*
 * Stand-in for the Adlantis ad SDK's view, which no registry here serves. Ad services are not
 * rebuilt: this is a plain View that shows no ad.
 */
package jp.Adlantis.Android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdlantisView extends View {
	public AdlantisView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
