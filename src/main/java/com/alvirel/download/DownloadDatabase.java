/*
 * Wraps one SQLite table of download rows behind insert, query, update and delete calls that
 * DownloadService and DownloadActivity share. open must be called first. It makes the
 * SQLiteOpenHelper, which creates the table on first use, and keeps the writable database that
 * every other method goes through. Queries return cursors that the caller must close. Updates and
 * deletes go by row id and report whether a row matched.
 */
package com.alvirel.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite store of the download rows. KEY_DOWNLOADED holds the status: 1 queued, 2 running,
 * 0 done, -1 failed. KEY_SID names the DownloadService task slot (1 to 3) that runs the row, and
 * KEY_LISTVIEW the list position DownloadActivity last drew it at.
 */
public class DownloadDatabase {

	public static final String KEY_ROWID = "_id";
	public static final String KEY_TITLE = "title";
	public static final String KEY_URL = "url";
	public static final String KEY_SIZE = "size";
	public static final String KEY_SID = "sid";
	public static final String KEY_DOWNLOADED = "downloaded";
	public static final String KEY_LISTVIEW = "listview";

	private static final String DATABASE_NAME = "downloads.db";
	private static final String DATABASE_TABLE = "downloads";
	private static final int DATABASE_VERSION = 1;

	/**
	 * createDownload never sets KEY_SID or KEY_LISTVIEW, so a new row has sid 0 until
	 * DownloadService gives it a slot, and sid 0 names no task slot.
	 */
	private static final String DATABASE_CREATE = "CREATE TABLE " + DATABASE_TABLE + " ("
			+ KEY_ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_TITLE + " TEXT, "
			+ KEY_URL + " TEXT, " + KEY_SIZE + " INTEGER DEFAULT 0, " + KEY_SID
			+ " INTEGER DEFAULT 0, " + KEY_DOWNLOADED + " INTEGER DEFAULT 1, " + KEY_LISTVIEW
			+ " INTEGER DEFAULT 0);";

	private final Context context;
	private DatabaseHelper dbHelper;
	private SQLiteDatabase db;

	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DATABASE_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Any version change drops the table with all its rows before creating it again.
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);
		}
	}

	public DownloadDatabase(Context context) {
		this.context = context;
	}

	/** DownloadActivity calls this again on list broadcasts; the helper keeps one open database. */
	public DownloadDatabase open() throws SQLException {
		if (dbHelper == null) {
			dbHelper = new DatabaseHelper(context);
		}
		db = dbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Must not run before open, since dbHelper only exists after it.
	 */
	public void close() {
		dbHelper.close();
	}

	public long createDownload(String title, String url, int downloaded, int size) {
		ContentValues values = new ContentValues();
		values.put(KEY_TITLE, title);
		values.put(KEY_URL, url);
		values.put(KEY_DOWNLOADED, downloaded);
		values.put(KEY_SIZE, size);
		// insert returns the new row id, or -1 if the insert fails. AUTOINCREMENT keeps ids rising
		// even after deletes, so ordering by KEY_ROWID gives insertion order.
		return db.insert(DATABASE_TABLE, null, values);
	}

	/** How many rows hold this url. */
	public int countDownloads(String url) {
		return (int) DatabaseUtils.queryNumEntries(db, DATABASE_TABLE, KEY_URL + "=?",
				new String[] { url });
	}

	/** The rows that hold this url. */
	public Cursor fetchDownloads(String url) {
		return db.query(DATABASE_TABLE, null, KEY_URL + "=?", new String[] { url }, null, null,
				KEY_ROWID);
	}

	/** The row with this id; the cursor already stands on it. */
	public Cursor fetchId(long rowId) {
		Cursor cursor = db.query(DATABASE_TABLE, null, KEY_ROWID + "=?",
				new String[] { String.valueOf(rowId) }, null, null, null);
		// With no matching row the cursor is empty and getCount is 0, which the tests read as a
		// deleted row. Reading a column then would fail.
		cursor.moveToFirst();
		return cursor;
	}

	/** The rows in this status, oldest first. */
	public Cursor getEachDownload(int status) {
		// The status is bound as text, and SQLite applies the column's INTEGER affinity to it, so
		// "2" matches a stored 2.
		return db.query(DATABASE_TABLE, null, KEY_DOWNLOADED + "=?",
				new String[] { String.valueOf(status) }, null, null, KEY_ROWID);
	}

	public int fetchTotal() {
		return (int) DatabaseUtils.queryNumEntries(db, DATABASE_TABLE);
	}

	/**
	 * status is text such as "-1". INTEGER affinity stores it as the number, so
	 * getEachDownload(-1) and getInt both find it.
	 */
	public boolean updateDownloaded(long rowId, String status) {
		ContentValues values = new ContentValues();
		values.put(KEY_DOWNLOADED, status);
		return update(rowId, values);
	}

	public boolean updateListPosition(long rowId, int position) {
		ContentValues values = new ContentValues();
		values.put(KEY_LISTVIEW, position);
		return update(rowId, values);
	}

	public boolean updateSid(long rowId, int sid) {
		ContentValues values = new ContentValues();
		values.put(KEY_SID, sid);
		return update(rowId, values);
	}

	/**
	 * Returns true only when a row with this id exists and was changed, so an unknown id gives
	 * false.
	 */
	private boolean update(long rowId, ContentValues values) {
		return db.update(DATABASE_TABLE, values, KEY_ROWID + "=?",
				new String[] { String.valueOf(rowId) }) > 0;
	}

	public boolean deleteDownload(long rowId) {
		return db.delete(DATABASE_TABLE, KEY_ROWID + "=?",
				new String[] { String.valueOf(rowId) }) > 0;
	}

	public void deleteDownloads() {
		// A null where clause deletes every row. Because of AUTOINCREMENT, ids are not reused
		// afterwards.
		db.delete(DATABASE_TABLE, null, null);
	}
}
