/*
 * Stand-in for the nend ad SDK's view, which no registry here serves. Ad services are not
 * rebuilt: this is a plain View that shows no ad.
 */
package net.nend.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NendAdView extends View {
	public NendAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
