/*
 * Checks DownloadActivity against rows written straight into the store it reads. Each test inserts
 * rows in the wanted status and builds the activity. It then taps rows, presses dialog buttons or
 * picks dialog items, and reads the store, the adapter, toasts and started intents. The list shows
 * each non-empty status group as a header followed by its rows, in the order running, queued,
 * done, failed, so position 0 is always a header. The helpers status, rowView, tap, click and
 * choose are shared with DownloadServiceTest.
 */
package com.alvirel.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvirel.free.PagerActivity;
import com.milalio.downloadvideofromFB.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The list is only created here, so DownloadService (bound from onStart) does not start the
 * queued rows; DownloadServiceTest runs the list with the service.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

	/**
	 * Opened on the application context, so it reaches the same database file the activity opens.
	 */
	private final DownloadDatabase database = new DownloadDatabase(RuntimeEnvironment.getApplication()).open();

	private long row(String title, int status) {
		// createDownload writes status 1 and the update then sets the wanted one. Each title gets
		// its own url.
		long id = database.createDownload(title, "http://127.0.0.1/" + title, 1, 0);
		database.updateDownloaded(id, String.valueOf(status));
		return id;
	}

	private int status(long id) {
		return status(database, id);
	}

	static int status(DownloadDatabase database, long id) {
		Cursor cursor = database.fetchId(id);
		// Integer.MIN_VALUE marks a deleted row, because -1 already means failed.
		return cursor.getCount() == 0 ? Integer.MIN_VALUE
				: cursor.getInt(cursor.getColumnIndex(DownloadDatabase.KEY_DOWNLOADED));
	}

	private static DownloadActivity list() {
		return Robolectric.buildActivity(DownloadActivity.class).create().get();
	}

	static View rowView(DownloadActivity list, int position) {
		// Builds a fresh view from the adapter instead of reading a laid-out child, so it works on
		// an activity that was only created and never laid out.
		return list.adapter.getView(position, null, list.listView);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Taps the list row at position and returns the dialog it opens, if any. */
	static AlertDialog tap(DownloadActivity list, int position) {
		ListView listView = list.listView;
		listView.performItemClick(rowView(list, position), position, position);
		// Returns the latest dialog of the test, so it gives null only when no dialog has been
		// shown yet.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Idling the main looper runs the work the button handler posts before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void choose(AlertDialog dialog, int item) {
		// clickOnItem picks an entry of a dialog built from an item list rather than from buttons.
		shadowOf(dialog).clickOnItem(item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsTotalAndRowsGroupedByStatus() {
		row("failed", -1);
		row("done", 0);
		row("queued", 1);
		row("running", 2);

		DownloadActivity list = list();

		assertEquals(DownloadActivity.decrypt(2593) + DownloadActivity.decrypt(2597) + 4,
				list.totalText.getText().toString());
		// Four rows in four statuses give four headers and four rows, alternating from position 0.
		assertEquals(8, list.adapter.getCount());
		int[] headers = { 3610, 3813, 4009, 4206 };
		String[] titles = { "running", "queued", "done", "failed" };
		for (int group = 0; group < 4; group++) {
			assertEquals(DownloadActivity.decrypt(headers[group]),
					text(rowView(list, 2 * group), R.id.milalio_rajni_txtTitle));
			assertEquals(titles[group], text(rowView(list, 2 * group + 1), R.id.milalio_rajni_title));
		}
		// Only the running row at position 1 has a progress bar. The other rows show a text at the
		// progress id, checked at positions 3, 5 and 7.
		assertNotNull(rowView(list, 1).findViewById(R.id.milalio_rajni_progressBar1));
		assertEquals(DownloadActivity.decrypt(3353), text(rowView(list, 3), R.id.milalio_rajni_progress));
		assertEquals(DownloadActivity.decrypt(3378), text(rowView(list, 5), R.id.milalio_rajni_progress));
		assertEquals(DownloadActivity.decrypt(3404), text(rowView(list, 7), R.id.milalio_rajni_progress));
	}

	@Test
	public void clearAllEmptiesStoreListAndTotal() {
		row("done", 0);
		DownloadActivity list = list();

		list.clearAllButton.performClick();

		assertEquals(0, database.fetchTotal());
		assertEquals(0, list.adapter.getCount());
		assertEquals(DownloadActivity.decrypt(2712) + DownloadActivity.decrypt(2716),
				list.totalText.getText().toString());
		assertEquals(DownloadActivity.decrypt(2724), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyStoreShowsTotalWithoutNumberAndHeaderTapDoesNothing() {
		DownloadActivity list = list();
		assertEquals(DownloadActivity.decrypt(2615) + DownloadActivity.decrypt(2619),
				list.totalText.getText().toString());

		row("done", 0);
		// refreshList rereads the store, so position 0 is now the done header, and a tap on a
		// header opens no dialog.
		list.refreshList();
		assertNull(tap(list, 0));
	}

	@Test
	public void failedRowDialogDeletesRequeuesOrCloses() {
		long deleted = row("deleted", -1);
		long requeued = row("requeued", -1);
		DownloadActivity list = list();

		// With only failed rows, position 1 holds the oldest row, deleted. After its deletion,
		// requeued moves up to position 1.
		click(tap(list, 1), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Integer.MIN_VALUE, status(deleted));

		click(tap(list, 1), AlertDialog.BUTTON_NEUTRAL);
		assertEquals(Integer.parseInt(DownloadActivity.decrypt(1436)), status(requeued));

		// After the requeue the list is queued header, requeued, failed header, kept, so the last
		// position, 3, holds kept.
		row("kept", -1);
		list.refreshList();
		int last = list.adapter.getCount() - 1;
		AlertDialog dialog = tap(list, last);
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
		assertEquals(-1, status(list.adapter.getItem(last).id));
	}

	@Test
	public void doneRowListOpensSetsStatusOrDeletesFileAndRow() throws Exception {
		long opened = row("opened", 0);
		long restated = row("restated", 0);
		DownloadActivity list = list();

		// Position 1 holds opened, the older done row. Item 0 starts an ACTION_VIEW intent whose
		// data path is the row's file.
		choose(tap(list, 1), 0);
		Intent view = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		File file = new File(view.getData().getPath());

		// The file is created so that item 2's delete can be seen removing it after the confirming
		// dialog.
		file.getParentFile().mkdirs();
		assertTrue(file.createNewFile());
		choose(tap(list, 1), 2);
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertFalse(file.exists());
		assertEquals(Integer.MIN_VALUE, status(opened));

		// With opened gone, restated is at position 1, and item 1 writes the status that the
		// assertion parses.
		choose(tap(list, 1), 1);
		assertEquals(Integer.parseInt(DownloadActivity.decrypt(2026)), status(restated));
	}

	@Test
	public void queuedRowDialogDeletesOrCloses() {
		long kept = row("kept", 1);
		long deleted = row("deleted", 1);
		DownloadActivity list = list();

		// Position 1 holds kept, the older queued row. The positive button only closes the dialog.
		AlertDialog dialog = tap(list, 1);
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
		assertEquals(1, status(kept));

		// Position 2 holds deleted. After its deletion only kept remains, so the total is 1.
		click(tap(list, 2), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Integer.MIN_VALUE, status(deleted));
		assertEquals(1, database.fetchTotal());
	}

	@Test
	public void stopLetsGoOfReceiverAndServiceAndRestartRereadsTheRows() {
		long id = row("done", 0);
		// setup runs create, start and resume, so the activity is bound and listening before the
		// stop.
		ActivityController<DownloadActivity> list = Robolectric.buildActivity(DownloadActivity.class).setup();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		Intent broadcast = new Intent(DownloadService.MY_ACTION);

		list.pause().stop();
		// The status changes while the activity is stopped, so the failed header seen after the
		// restart shows it reread the store.
		database.updateDownloaded(id, "-1");
		list.restart().resume();
		// Exactly one receiver and one connection after the restart means stop let go of both and
		// start took each again once.
		assertEquals(1, app.getReceiversForIntent(broadcast).size());
		assertEquals(1, app.getBoundServiceConnections().size());
		assertEquals(DownloadActivity.decrypt(4206), list.get().adapter.getItem(0).text);

		list.pause().stop().destroy();
		assertTrue(app.getReceiversForIntent(broadcast).isEmpty());
		assertTrue(app.getBoundServiceConnections().isEmpty());
	}

	@Test
	public void upClosesTheListAndBackReturnsHome() {
		DownloadActivity up = Robolectric.buildActivity(DownloadActivity.class).setup().get();
		// The home item finishes the activity. Back instead starts PagerActivity and then
		// finishes.
		assertTrue(shadowOf(up).clickMenuItem(android.R.id.home));
		assertTrue(up.isFinishing());

		DownloadActivity back = Robolectric.buildActivity(DownloadActivity.class).setup().get();
		assertTrue(back.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertEquals(PagerActivity.class.getName(),
				shadowOf(back).getNextStartedActivity().getComponent().getClassName());
		assertTrue(back.isFinishing());
	}
}
