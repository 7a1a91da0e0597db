/*
 * Checks under Robolectric that DurationScaledScroller multiplies a scroll's duration by its scale
 * factor.
 */
package com.alvirel.free;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DurationScaledScrollerTest {

	@Test
	public void scrollLastsItsDurationTimesTheScaleFactorTruncated() {
		DurationScaledScroller scroller = new DurationScaledScroller(RuntimeEnvironment.getApplication());
		scroller.setScaleFactor(0.5);

		scroller.startScroll(0, 0, 100, 0, 333);

		// 333 × 0.5 = 166.5, and expecting 166 means the fraction is dropped rather than rounded.
		assertEquals(166, scroller.getDuration());
	}
}
