/*
 * Drives ProfileActivity under Robolectric through its WebView and the WebViewClient it installs.
 * It covers the start page, link handling, back navigation, the menu, and the dialog shown when a
 * video resource loads. Video loads are simulated by calling the client directly, and dialog
 * clicks are followed by idling the main looper. Outcomes are read from started intents and from a
 * DownloadDatabase opened on the same activity.
 */
package com.milalio.downloadvideofromFB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvirel.download.DownloadActivity;
import com.alvirel.download.DownloadDatabase;
import com.alvirel.free.PagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

	/**
	 * A local address ending in the decodeString(571) suffix. Passing it to onLoadResource is what
	 * makes the activity offer a download.
	 */
	private static final String VIDEO = "http://127.0.0.1/v" + ProfileActivity.decodeString(571);

	private final ProfileActivity browser = Robolectric.buildActivity(ProfileActivity.class).setup().get();
	private final WebView webView = (WebView) browser.findViewById(R.id.webview_profile);
	/**
	 * This is the client the activity registered, so tests call its callbacks as the WebView
	 * would.
	 */
	private final WebViewClient client = shadowOf(webView).getWebViewClient();

	private void assertOpened(Class<?> expected) {
		assertEquals(expected.getName(),
				shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
	}

	private AlertDialog catchVideo() {
		client.onLoadResource(webView, VIDEO);
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Opens a new DownloadDatabase on the activity's context, which sees the rows the activity
	 * itself wrote.
	 */
	private DownloadDatabase database() {
		return new DownloadDatabase(browser).open();
	}

	@Test
	public void loadsStartPageWithJavaScriptAndKeepsLinksInside() {
		assertEquals(ProfileActivity.decodeString(405), browser.getSupportActionBar().getTitle());
		assertEquals(ProfileActivity.decodeString(416), ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(browser).clickMenuItem(android.R.id.home));
		assertEquals(PagerActivity.class.getName(),
				browser.getSupportParentActivityIntent().getComponent().getClassName());
		ShadowWebView shadow = shadowOf(webView);
		assertEquals(ProfileActivity.decodeString(469), shadow.getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());

		// Returning true while loading the URL into the same WebView keeps tapped links inside the
		// activity.
		assertTrue(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1/page"));
		assertEquals("http://127.0.0.1/page", shadow.getLastLoadedUrl());
	}

	@Test
	public void backWalksHistoryThenReturnsHome() {
		ShadowWebView shadow = shadowOf(webView);
		shadow.pushEntryToHistory("http://127.0.0.1/a");
		// Two history entries let the first back press step back instead of leaving.
		shadow.pushEntryToHistory("http://127.0.0.1/b");

		assertTrue(browser.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertEquals(1, shadow.getGoBackInvocations());
		assertFalse(browser.isFinishing());

		// Together with the activity's own goBack, this leaves nothing to step back to. The next
		// back press therefore returns home and finishes.
		webView.goBack();
		assertTrue(browser.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertOpened(PagerActivity.class);
		assertTrue(browser.isFinishing());
	}

	@Test
	public void menuItemOpensDownloadsList() {
		assertTrue(shadowOf(browser).clickMenuItem(R.id.action_settings));
		assertOpened(DownloadActivity.class);
	}

	@Test
	public void downloadStoresNewVideoAsQueuedRow() {
		// The negative button on the first dialog is the download choice: it stores one row for
		// the URL and moves on to the downloads list.
		click(catchVideo(), AlertDialog.BUTTON_NEGATIVE);

		Cursor row = database().fetchDownloads(VIDEO);
		assertTrue(row.moveToFirst());
		assertEquals(1, row.getCount());
		assertEquals(1, row.getInt(row.getColumnIndex(DownloadDatabase.KEY_DOWNLOADED)));
		assertOpened(DownloadActivity.class);
		assertTrue(browser.isFinishing());
	}

	@Test
	public void knownVideoAsksToQueueItAgain() {
		DownloadDatabase database = database();
		long id = database.createDownload("known", VIDEO, 1, 0);
		database.updateDownloaded(id, "-1");

		// A row already exists for this URL, so the negative choice brings up a second dialog
		// instead of finishing.
		click(catchVideo(), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(browser.isFinishing());
		click((AlertDialog) ShadowAlertDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(browser.isFinishing());

		// The count stays 1, so queueing again updates the existing row rather than adding a
		// duplicate.
		assertEquals(1, database.countDownloads(VIDEO));
		Cursor row = database.fetchId(id);
		assertEquals(Integer.parseInt(ProfileActivity.decodeString(1053)),
				row.getInt(row.getColumnIndex(DownloadDatabase.KEY_DOWNLOADED)));
		assertOpened(DownloadActivity.class);
	}

	@Test
	public void cancelOnlyClosesTheDialog() {
		AlertDialog dialog = catchVideo();
		// On the first dialog the positive button only cancels: nothing is stored and nothing is
		// started.
		click(dialog, AlertDialog.BUTTON_POSITIVE);

		assertFalse(dialog.isShowing());
		assertEquals(0, database().fetchTotal());
		assertNull(shadowOf(browser).getNextStartedActivity());
		assertFalse(browser.isFinishing());
	}
}
