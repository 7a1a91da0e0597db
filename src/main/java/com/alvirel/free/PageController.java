package com.alvirel.free;

import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * PageController controls the view pager indicator.
 */
public interface PageController extends ViewPager.OnPageChangeListener{

	/**
	 * Selects the page to show. For instance, to start at the second page of a
	 * pager, use setCurrentItem(1).
	 * 
	 * @param itemIndex index starts at 0
	 */
	public void setCurrentItem(int itemIndex);

	/**
	 * Set the listener that listens page changes
	 * @param listener
	 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	/**
	 * Register a viewPager to a PageController so that it follows the page changes
	 * of that viewPager.
	 * @param viewPager
	 */
	public void setViewPager(ViewPager viewPager);

	/**
	 * Register a viewPager to a PageController and start at the given page.
	 * @param viewPager
	 * @param viewPagerIndex
	 */
	public void setViewPager(ViewPager viewPager, int viewPagerIndex);

	/**
	 * Update the change in the PageController.
	 */
	public void notifyDataSetChanged();
	/**
	 * Fields declared in an interface are implicitly public, static and final. So keys and values
	 * here always stay null, and the three indices always stay 0.
	 */
	static 	int[] keys = null;
	static 	int indexA = 0;
	static 	int indexB = 0;
	static 	int indexC = 0;
	static List<String> values = null;
}
