/*
 * Runs real downloads against an HTTP server on a free local port, started before and stopped
 * after each test. Each test writes rows and builds DownloadActivity with setup, so it binds
 * DownloadService, which starts the queued rows. It then polls with waitFor, which checks a
 * condition and also advances the main looper. That lets the service's handler check, AsyncTask
 * callbacks and broadcasts run while background threads transfer. The aborted latch shows that a
 * transfer was cut from the client side.
 */
package com.alvirel.download;

import static com.alvirel.download.DownloadActivityTest.choose;
import static com.alvirel.download.DownloadActivityTest.click;
import static com.alvirel.download.DownloadActivityTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.milalio.downloadvideofromFB.ProfileActivity;
import com.milalio.downloadvideofromFB.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Downloads from a local HTTP server: /video serves VIDEO in slow chunks, /missing answers 404
 * and /endless announces 64 MiB and sends slowly until the client goes away.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

	private static final int CHUNK = 8192;
	/**
	 * 32 chunks of 8192 bytes, 262144 in all. The fixed seed gives the same content on every run.
	 */
	private static final byte[] VIDEO = new byte[32 * CHUNK];

	static {
		new Random(7).nextBytes(VIDEO);
	}

	private final DownloadDatabase database = new DownloadDatabase(RuntimeEnvironment.getApplication()).open();
	/**
	 * Counted down when writing the body fails, which happens when the client closes the
	 * connection or the handler thread is interrupted.
	 */
	private final CountDownLatch aborted = new CountDownLatch(1);
	private final ExecutorService handlers = Executors.newCachedThreadPool();
	private HttpServer server;
	private String base;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, which is read back into base.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setExecutor(handlers);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			if (path.startsWith("/missing")) {
				// A length of -1 sends the 404 with no body.
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			// 64L << 20 is 67108864 bytes. At 8192 bytes per 20 ms that takes about 164 seconds,
			// so an endless row stays running for the whole test.
			long length = path.startsWith("/endless") ? 64L << 20 : VIDEO.length;
			exchange.sendResponseHeaders(200, length);
			try (OutputStream out = exchange.getResponseBody()) {
				for (long sent = 0; sent < length; sent += CHUNK) {
					// sent % VIDEO.length cycles through VIDEO, so the endless body repeats it.
					// For /video the loop sends exactly 32 chunks.
					out.write(VIDEO, (int) (sent % VIDEO.length), CHUNK);
					out.flush();
					Thread.sleep(20);
				}
			} catch (Exception e) {
				aborted.countDown();
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** Ends the transfers still running, and waits until their tasks have written their rows. */
	@After
	public void stopServer() throws Exception {
		// stop(0) closes the server and shutdownNow interrupts handler threads still sending, so
		// every remaining task's read ends and the task writes its row.
		server.stop(0);
		handlers.shutdownNow();
		waitFor(() -> database.getEachDownload(2).getCount() == 0);
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Waits 20 seconds at most. Each pass runs 50 ms of main-looper time and then sleeps 10 ms
		// of real time for the background threads.
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
	}

	private static DownloadActivity list(Intent intent) {
		return Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
	}

	private int status(long id) {
		return DownloadActivityTest.status(database, id);
	}

	private int sid(long id) {
		Cursor row = database.fetchId(id);
		return row.getInt(row.getColumnIndex(DownloadDatabase.KEY_SID));
	}

	private static String header(DownloadActivity list) {
		return list.adapter.getCount() == 0 ? null : list.adapter.getItem(0).text;
	}

	private static int shownProgress(DownloadActivity list) {
		// Child views are numbered from the first visible position, so 1 - first gives the child
		// for adapter position 1. Example: after setSelection(1) it is child 0.
		View row = list.listView.getChildAt(1 - list.listView.getFirstVisiblePosition());
		ProgressBar bar = row == null ? null : (ProgressBar) row.findViewById(R.id.milalio_rajni_progressBar1);
		// Gives 0 when that row is off screen or has no progress bar.
		return bar == null ? 0 : bar.getProgress();
	}

	@Test
	public void caughtVideoDownloadsWithLiveProgressToTheFileTheListOpens() throws Exception {
		ProfileActivity browser = Robolectric.buildActivity(ProfileActivity.class).setup().get();
		WebView webView = (WebView) browser.findViewById(R.id.webview_profile);
		// decodeString is private in ProfileActivity, so reflection opens it, and its result for
		// 571 is appended to the url.
		Method decodeString = ProfileActivity.class.getDeclaredMethod("decodeString", int.class);
		decodeString.setAccessible(true);
		String url = base + "/video" + decodeString.invoke(null, 571);
		// Passing the url to the WebViewClient as a loaded resource makes ProfileActivity show a
		// dialog, and its negative button starts the list intent read next.
		shadowOf(webView).getWebViewClient().onLoadResource(webView, url);
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);

		DownloadActivity list = list(shadowOf(browser).getNextStartedActivity());
		Cursor row = database.fetchDownloads(url);
		row.moveToFirst();
		long id = row.getLong(row.getColumnIndex(DownloadDatabase.KEY_ROWID));
		int[] progress = { 0 };
		waitFor(() -> {
			// Progress is sampled only while the first header is the one the grouping test expects
			// above running rows, so position 1 is this row.
			if (DownloadActivity.decrypt(3610).equals(header(list))) {
				progress[0] = Math.max(progress[0], shownProgress(list));
			}
			return status(id) == 0;
		});
		assertTrue(progress[0] > 0);
		// The list changes after the download ends, and the wait is for the done header to head
		// the list.
		waitFor(() -> DownloadActivity.decrypt(4009).equals(header(list)));

		choose(tap(list, 1), 0);
		File file = new File(shadowOf(list).getNextStartedActivity().getData().getPath());
		// The file the list opens holds exactly the served bytes.
		assertArrayEquals(VIDEO, Files.readAllBytes(file.toPath()));
	}

	@Test
	public void progressReachesItsRowWhenTheListIsScrolled() throws Exception {
		database.createDownload("endless", base + "/endless", 1, 0);
		// Twenty done rows make the list long enough that selecting position 1 scrolls the running
		// header out of view.
		for (int i = 0; i < 20; i++) {
			database.createDownload("done" + i, base + "/video", 0, 0);
		}

		DownloadActivity list = list(new Intent());
		waitFor(() -> DownloadActivity.decrypt(3610).equals(header(list)));
		list.listView.setSelection(1);

		// Progress must reach the row even when its child index, 0, differs from its adapter
		// position, 1.
		waitFor(() -> list.listView.getFirstVisiblePosition() == 1 && shownProgress(list) > 0);
	}

	@Test
	public void urlThatAnswers404EndsUnderFailed() throws Exception {
		long id = database.createDownload("missing", base + "/missing", 1, 0);

		DownloadActivity list = list(new Intent());

		// A 404 makes doInBackground return false, so the row becomes -1 and the failed header
		// heads the list.
		waitFor(() -> status(id) == -1 && DownloadActivity.decrypt(4206).equals(header(list)));
	}

	@Test
	public void threeRunAtOnceAndCancelFreesTheSlotForTheNext() throws Exception {
		long[] ids = new long[4];
		for (int i = 0; i < 4; i++) {
			ids[i] = database.createDownload("endless" + i, base + "/endless" + i, 1, 0);
		}

		DownloadActivity list = list(new Intent());
		// The six items are the running header with three rows, then the queued header with the
		// fourth row.
		waitFor(() -> status(ids[2]) == 2 && list.adapter.getCount() == 6);
		assertEquals(1, status(ids[3]));
		// 1 + 2 + 3 = 6, so the three running rows hold distinct slots.
		assertEquals(6, sid(ids[0]) + sid(ids[1]) + sid(ids[2]));

		int slot = sid(ids[0]);
		// Position 1 holds ids[0], the oldest running row, and the negative button cancels it.
		click(tap(list, 1), AlertDialog.BUTTON_NEGATIVE);

		assertEquals(Integer.parseInt(DownloadActivity.decrypt(2427)), status(ids[0]));
		assertTrue(aborted.await(10, TimeUnit.SECONDS));
		// The cancelled task's slot is free at once, so ids[3] starts in that same slot.
		waitFor(() -> status(ids[3]) == 2);
		assertEquals(slot, sid(ids[3]));
		// onCancelled writes no status, so the value the list wrote stays.
		assertEquals(Integer.parseInt(DownloadActivity.decrypt(2427)), status(ids[0]));
	}

	@Test
	public void stopWorksAfterLeavingAndReopeningTheList() throws Exception {
		long id = database.createDownload("endless", base + "/endless", 1, 0);
		ActivityController<DownloadActivity> first = Robolectric.buildActivity(DownloadActivity.class).setup();
		waitFor(() -> status(id) == 2);

		// Back finishes the list, which unbinds it from the service.
		first.get().onBackPressed();
		first.pause().stop().destroy();

		DownloadActivity list = list(new Intent());
		// This is a new service instance, yet the static task fields still hold the running task,
		// so the cancel through the new list reaches it.
		assertTrue(list.downloadService != first.get().downloadService);
		waitFor(() -> DownloadActivity.decrypt(3610).equals(header(list)));
		click(tap(list, 1), AlertDialog.BUTTON_NEGATIVE);

		assertTrue(aborted.await(10, TimeUnit.SECONDS));
		assertEquals(Integer.parseInt(DownloadActivity.decrypt(2427)), status(id));
	}

	@Test
	public void rowLeftRunningWithNoTaskIsDownloadedWhenTheListOpens() throws Exception {
		long id = database.createDownload("left", base + "/video", 1, 0);
		database.updateDownloaded(id, "2");
		database.updateSid(id, 1);

		// Building the list creates the service, and its onCreate queues the row again because
		// slot 1 holds no task.
		list(new Intent());

		waitFor(() -> status(id) == 0);
	}
}
