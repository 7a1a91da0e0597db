/*
 * Launches PagerActivity under Robolectric and checks its home screen: a pager holding one
 * HomeFragment with four visible buttons, and what each button starts. Started intents are read
 * back from the activity's shadow in the order the clicks made them.
 */
package com.alvirel.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alvirel.download.DownloadActivity;
import com.milalio.downloadvideofromFB.ProfileActivity;
import com.milalio.downloadvideofromFB.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

	/**
	 * JUnit makes a new instance per test, so each test gets its own activity, already taken
	 * through create, start and resume by setup().
	 */
	private final PagerActivity home = Robolectric.buildActivity(PagerActivity.class).setup().get();

	/**
	 * Fails the test if the view is not shown, so a click never lands on a hidden button.
	 */
	private View button(int id) {
		View button = home.findViewById(id);
		assertTrue(button.isShown());
		return button;
	}

	@Test
	public void pagerShowsHomeFragmentWithItsFourButtons() {
		assertEquals(1, home.pager.getAdapter().getCount());
		Fragment page = home.getSupportFragmentManager().getFragments().get(0);
		assertTrue(page instanceof HomeFragment);
		for (int id : new int[] { R.id.milalio_setas, R.id.milalio_settings, R.id.milalio_rate,
				R.id.milalio_more }) {
			assertTrue(page.getView().findViewById(id).isShown());
		}
	}

	@Test
	public void buttonsStartTheirIntents() {
		ShadowActivity shadow = shadowOf(home);
		String rateLink = home.getString(R.string.milalio_ratelink);

		// getNextStartedActivity removes the intent it returns, so each later call sees only what
		// the following click started.
		button(R.id.milalio_settings).performClick();
		assertEquals(DownloadActivity.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());

		button(R.id.milalio_rate).performClick();
		Intent rate = shadow.getNextStartedActivity();
		// The expected action comes from HomeFragment.resolveString, so the test follows whatever
		// constant the fragment itself uses.
		assertEquals(HomeFragment.resolveString(557), rate.getAction());
		assertEquals(Uri.parse(rateLink), rate.getData());

		button(R.id.milalio_more).performClick();
		Intent share = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(HomeFragment.resolveString(637), share.getType());
		String text = share.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains(home.getString(R.string.app_name)) && text.endsWith(rateLink));

		// Only this button is also required to finish the home activity after starting
		// ProfileActivity.
		button(R.id.milalio_setas).performClick();
		assertTrue(home.isFinishing());
		assertEquals(ProfileActivity.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());
	}
}
