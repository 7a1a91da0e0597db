/*
 * Has no assertions, so only an exception fails it. It prints the application class, then each
 * activity as it is built with setup, then the visible texts of the last screen.
 */
package com.alvirel.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start on its host: Robolectric creates the Application from the manifest, this starts
 * the launcher intent, follows the activity it starts and prints the screen reached. Run with
 * mvn test -Dtest=AppStart (surefire's own includes leave it out).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		System.out.println("Application: " + app.getClass().getName());
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = null;
		// An intent without a component, such as an implicit one, ends the chain because no class
		// can be built from it.
		while (intent != null && intent.getComponent() != null) {
			activity = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
					intent).setup().get();
			System.out.println("Started: " + activity.getClass().getName());
			// getNextStartedActivity returns null when the activity started nothing, which ends
			// the loop.
			intent = shadowOf(activity).getNextStartedActivity();
		}
		System.out.println("Screen reached: " + activity.getClass().getName());
		printTexts(activity.getWindow().getDecorView());
	}

	private static void printTexts(View view) {
		// Invisible and gone views are skipped together with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are not printed.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  text: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			// Children are visited in order, depth first.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
