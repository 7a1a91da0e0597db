// Stand-in for the ad service's banner: an empty view in which no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here, while the real AdView requests and shows a banner.
	 */
	public void loadAd(AdRequest request) {
	}
}
