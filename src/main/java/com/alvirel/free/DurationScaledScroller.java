/*
 * Scroller that stretches or shrinks every duration passed to the five-argument startScroll by a
 * settable factor before handing it to the platform Scroller. The factor starts at 1, so scrolls
 * keep their requested length until setScaleFactor is called.
 */
package com.alvirel.free;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.List;

public class DurationScaledScroller extends Scroller {
	 
    /**
     * Multiplier for scroll durations; values below 1 speed scrolls up, values above 1 slow them
     * down, and it is read on each startScroll call.
     */
    private double scaleFactor = 1;
 
    public DurationScaledScroller(Context context) {
        super(context);
    }
 
    public DurationScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }
 
    public void setScaleFactor(double factor) {
        this.scaleFactor = factor;
    }
 
 
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is truncated by the int cast, e.g. 250 ms at factor 1.5 gives 375 and at 0.5
        // gives 125.
        super.startScroll(startX, startY, dx, dy, (int)(duration*scaleFactor));
    }
	static 	int[] keys = null;
	static 	int indexA = 0;
	static 	int indexB = 0;
	static 	int indexC = 0;
	static List<String> values = null;
	
}
