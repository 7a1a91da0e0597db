/*
 * Tests the store on its own: url counts and lookups, status written as text, list position and
 * deletion. The tests count rows from zero, so each starts from an empty database.
 */
package com.alvirel.download;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadDatabaseTest {

	private final DownloadDatabase database = new DownloadDatabase(RuntimeEnvironment.getApplication()).open();

	@Test
	public void countsAndListsRowsByUrl() {
		database.createDownload("a", "http://127.0.0.1/a", 1, 0);
		database.createDownload("b", "http://127.0.0.1/a", 1, 0);
		database.createDownload("c", "http://127.0.0.1/c", 1, 0);

		// Two rows share url a. Url b was never inserted, so its count is 0.
		assertEquals(2, database.countDownloads("http://127.0.0.1/a"));
		assertEquals(0, database.countDownloads("http://127.0.0.1/b"));
		Cursor rows = database.fetchDownloads("http://127.0.0.1/a");
		assertEquals(2, rows.getCount());
		rows.moveToFirst();
		// Rows come ordered by id, so a, inserted first, is read first.
		assertEquals("a", rows.getString(rows.getColumnIndex(DownloadDatabase.KEY_TITLE)));
		assertEquals(3, database.fetchTotal());
	}

	@Test
	public void statusWrittenAsTextGroupsTheRowAndFetchIdStandsOnIt() {
		long first = database.createDownload("a", "http://127.0.0.1/a", 1, 0);
		long second = database.createDownload("b", "http://127.0.0.1/b", 1, 0);

		database.updateDownloaded(second, "-1");
		database.updateListPosition(second, 7);

		// Only the first row is still queued. The second, set with the text "-1", is found by the
		// integer -1.
		assertEquals(1, database.getEachDownload(1).getCount());
		Cursor failed = database.getEachDownload(-1);
		failed.moveToFirst();
		assertEquals(second, failed.getLong(failed.getColumnIndex(DownloadDatabase.KEY_ROWID)));
		Cursor row = database.fetchId(second);
		assertEquals(-1, row.getInt(row.getColumnIndex(DownloadDatabase.KEY_DOWNLOADED)));
		assertEquals(7, row.getInt(row.getColumnIndex(DownloadDatabase.KEY_LISTVIEW)));
		// Column 1 is the title, following the column order of the create statement, with _id at
		// 0.
		assertEquals("a", database.fetchId(first).getString(1));
	}

	@Test
	public void deleteRemovesOneRowAndClearRemovesAll() {
		long first = database.createDownload("a", "http://127.0.0.1/a", 1, 0);
		database.createDownload("b", "http://127.0.0.1/b", 1, 0);

		database.deleteDownload(first);
		// fetchId of a deleted id gives an empty cursor rather than null.
		assertEquals(0, database.fetchId(first).getCount());
		assertEquals(1, database.fetchTotal());

		database.deleteDownloads();
		assertEquals(0, database.fetchTotal());
	}
}
