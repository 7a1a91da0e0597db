/*
 * Launches SplashActivity under Robolectric with different intents and network states and checks
 * where it routes. A plain launch goes to PagerActivity. A push payload with a link value opens
 * that link, or a registered fallback. An unusable payload goes home. An offline device gets a
 * dialog. Every case ends with the splash finishing.
 */
package com.alvirel.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * setup() runs the whole launch lifecycle, so the routing has already happened when the
	 * activity is returned.
	 */
	private SplashActivity start(Intent intent) {
		return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
	}

	/**
	 * Wraps a raw payload string in a launch intent, under the extra key given by
	 * SplashActivity.decode(419).
	 */
	private Intent push(String data) {
		return new Intent(app, SplashActivity.class).putExtra(SplashActivity.decode(419), data);
	}

	private static void assertOpens(Class<?> expected, SplashActivity splash) {
		assertEquals(expected.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void plainLaunchOpensHomePage() {
		assertOpens(PagerActivity.class, start(new Intent(app, SplashActivity.class)));
	}

	@Test
	public void pushPayloadOpensItsLink() {
		// The JSON value 42 under the decoded key is appended to the decode(499) prefix to form
		// the opened link.
		SplashActivity splash = start(push("{\"" + SplashActivity.decode(449) + "\":\"42\"}"));

		Intent view = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse(SplashActivity.decode(499) + "42"), view.getData());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void pushLinkThatNothingHandlesOpensTheFallback() {
		// With activity checking on, starting an intent that no activity resolves throws. Only the
		// fallback link registered below can therefore open, and the primary one fails.
		shadowOf(app).checkActivities(true);
		Intent fallback = new Intent(Intent.ACTION_VIEW, Uri.parse(SplashActivity.decode(594) + "42"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(fallback, browser);

		SplashActivity splash = start(push("{\"" + SplashActivity.decode(449) + "\":\"42\"}"));

		assertEquals(fallback.getData(), shadowOf(splash).getNextStartedActivity().getData());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void unusablePayloadOpensHomePage() {
		// Both text that is not JSON and an empty link value route to the home page.
		assertOpens(PagerActivity.class, start(push("not json")));
		assertOpens(PagerActivity.class, start(push("{\"" + SplashActivity.decode(449) + "\":\"\"}")));
	}

	@Test
	public void offlineDialogOpensSettingsOrCloses() {
		// Marks the default network inactive, which makes the splash show its offline dialog
		// instead of routing.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setDefaultNetworkActive(false);

		SplashActivity settings = start(new Intent(app, SplashActivity.class));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(SplashActivity.decode(704), shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Dialog button clicks reach their listener through the main looper, so it is idled before
		// the result is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("android.settings.SETTINGS",
				shadowOf(settings).getNextStartedActivity().getAction());
		assertTrue(settings.isFinishing());

		// The first activity has finished, so a fresh launch supplies a new dialog for testing the
		// negative button.
		SplashActivity close = start(new Intent(app, SplashActivity.class));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(close).getNextStartedActivity());
		assertTrue(close.isFinishing());
	}
}
