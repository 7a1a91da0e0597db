/*
 * Shows a one-page swipe container whose only page is a HomeFragment. onCreate inflates the
 * layout, looks up the ViewPager in it and attaches a PagerAdapter. The adapter reports a count of
 * one and builds the fragment for position 0, passing it the value 1.
 */
package com.alvirel.free;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.milalio.downloadvideofromFB.R;

import java.util.List;

public class PagerActivity extends FragmentActivity {
	static int outerIndex=0;
	static int innerIndex=0;
	static int stepIndex=0;
	static List<String> parts=null;
	static int[] keys=null;

	ViewPager pager;

	Context appContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.milalio_first_one);
		appContext = getApplicationContext();

		// The cast only succeeds if the inflated layout holds a ViewPager under this id; if the id
		// is missing, findViewById returns null and the next line throws.
		pager = (ViewPager) findViewById(R.id.milalio_milalio_milalio_milalio_milalio_shiv_pager1);
		// The adapter takes its fragments from this activity's support fragment manager, so it can
		// only be built once the activity exists, here inside onCreate.
		pager.setAdapter(new PagerAdapter());

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * This is a non-static inner class so that its constructor can reach the enclosing activity's
	 * getSupportFragmentManager.
	 */
	public class PagerAdapter extends FragmentPagerAdapter {

		public PagerAdapter() {
			super(getSupportFragmentManager());
		}

		@Override
		public Fragment getItem(int position) {
			// The pager asks for positions 0 up to getCount() - 1, so only case 0 is reached, and
			// it calls HomeFragment.create(0 + 1) = HomeFragment.create(1). Any other position
			// would leave the fragment null.
			HomeFragment fragment = null;
			switch (position) {
			case 0:
				fragment = HomeFragment.create(position + 1);
				break;

			default:
				break;
			}
			return fragment;
		}

		@Override
		public int getCount() {
			// Keep this in step with the switch in getItem: raising it without adding a case there
			// hands the pager a null fragment for the new positions.
			return 1;
		}

	}
}
