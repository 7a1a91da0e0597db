/*
 * Runs the downloads inside a bound service. A handler check every QUEUE_CHECK_MILLIS fills free
 * task slots with the oldest queued rows once a list is bound. Each slot holds one AsyncTask that
 * streams its url to a file on external storage. Tasks broadcast percent changes from the main
 * thread. When a task ends it writes the outcome to the store, lowers the running count, announces
 * the change and refills the slots. The slot fields are static and shared by every service
 * instance, and onCreate queues again any running row whose slot holds no live task.
 */
package com.alvirel.download;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import com.milalio.downloadvideofromFB.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the queued rows (status 1) of DownloadDatabase, at most three at once, one per task
 * slot. A running row gets status 2 and its slot in KEY_SID, then 0 when its file is complete or
 * -1 on an error. Progress and list changes go out as MY_ACTION broadcasts to DownloadActivity.
 */
public class DownloadService extends Service {

	public static final String MY_ACTION = "com.alvirel.download.DownloadService.MY_ACTION";

	/** How often the store is checked for rows queued while the service runs. */
	static final long QUEUE_CHECK_MILLIS = 1000;

	/** Set to 1 by DownloadActivity once it is bound. */
	public int bound = 0;
	/** The number of downloads running; DownloadActivity rebuilds its list on any broadcast at 0. */
	public static int running = 0;

	/** Static, so that the instance a reopened list binds holds the tasks that still run. */
	public static DownloadTask downloadTask1;
	public static DownloadTask downloadTask2;
	public static DownloadTask downloadTask3;

	private final IBinder binder = new DownloadBinder();
	private final Handler handler = new Handler();
	private DownloadDatabase database;

	/** Starts rows only once a list is bound, so that the list hears of each row it starts. */
	private final Runnable queueCheck = new Runnable() {
		@Override
		public void run() {
			if (bound == 1) {
				startQueued();
			}
			// The check reposts itself whether or not a list is bound, and stops only in
			// onDestroy.
			handler.postDelayed(this, QUEUE_CHECK_MILLIS);
		}
	};

	public class DownloadBinder extends Binder {
		public DownloadService getService() {
			return DownloadService.this;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		database = new DownloadDatabase(this);
		database.open();
		// A running row with no task in its slot (its process ended mid-download) is queued again.
		Cursor running = database.getEachDownload(2);
		while (running.moveToNext()) {
			// Example: a row with status 2 and sid 1 while downloadTask1 is null gives slot(1)
			// null, isFree is true, and the row goes back to 1. A sid of 0 also maps to null.
			if (isFree(slot(running.getInt(running.getColumnIndex(DownloadDatabase.KEY_SID))))) {
				database.updateDownloaded(running.getLong(running.getColumnIndex(DownloadDatabase.KEY_ROWID)), "1");
			}
		}
		running.close();
		handler.post(queueCheck);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(queueCheck);
		super.onDestroy();
	}

	/** Gives each free slot the oldest queued row, if any. */
	void startQueued() {
		// Slots are filled in order 1, 2, 3. With two queued rows and all slots free, slot 1 gets
		// the oldest, slot 2 the next, and slot 3 stays null.
		if (isFree(downloadTask1)) {
			downloadTask1 = startNext(1);
		}
		if (isFree(downloadTask2)) {
			downloadTask2 = startNext(2);
		}
		if (isFree(downloadTask3)) {
			downloadTask3 = startNext(3);
		}
	}

	private static DownloadTask slot(int sid) {
		return sid == 1 ? downloadTask1 : sid == 2 ? downloadTask2 : sid == 3 ? downloadTask3 : null;
	}

	private static boolean isFree(DownloadTask task) {
		// A cancelled task counts as free at once, even while its background loop is still ending.
		return task == null || task.getStatus() == AsyncTask.Status.FINISHED || task.isCancelled();
	}

	private DownloadTask startNext(int sid) {
		Cursor cursor = database.getEachDownload(1);
		try {
			if (!cursor.moveToFirst()) {
				// With no queued row the slot is set to null, which isFree treats as free on the
				// next check.
				return null;
			}
			long rowId = cursor.getLong(cursor.getColumnIndex(DownloadDatabase.KEY_ROWID));
			String url = cursor.getString(cursor.getColumnIndex(DownloadDatabase.KEY_URL));
			String title = cursor.getString(cursor.getColumnIndex(DownloadDatabase.KEY_TITLE));
			// The row is marked running before the next startNext call queries status 1, so two
			// slots never take the same row.
			database.updateDownloaded(rowId, "2");
			database.updateSid(rowId, sid);
			running++;
			sendListChange();
			DownloadTask task = new DownloadTask(rowId, url, filePath(title));
			// The thread pool executor lets the three tasks run side by side. Plain execute would
			// run them one after another on the serial executor.
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			return task;
		} finally {
			cursor.close();
		}
	}

	/** The path DownloadActivity opens for a row with this title. */
	private String filePath(String title) {
		// The pieces between the external storage directory, the app name and the title come from
		// DownloadActivity.decrypt. The title passes through replaceAll, whose first argument is a
		// regular expression. Rows with equal titles get the same path, so a later download
		// overwrites the earlier file.
		return Environment.getExternalStorageDirectory() + DownloadActivity.decrypt(1211)
				+ getString(R.string.app_name) + DownloadActivity.decrypt(1222)
				+ title.replaceAll(DownloadActivity.decrypt(1230), DownloadActivity.decrypt(1233))
				+ DownloadActivity.decrypt(1238) + getString(R.string.app_name)
				+ DownloadActivity.decrypt(1249);
	}

	private void sendListChange() {
		Intent intent = new Intent(MY_ACTION);
		intent.putExtra(DownloadActivity.decrypt(4513), DownloadActivity.decrypt(4513));
		sendBroadcast(intent);
	}

	public class DownloadTask extends AsyncTask<Void, Integer, Boolean> {
		private final long rowId;
		private final String url;
		private final String filePath;

		DownloadTask(long rowId, String url, String filePath) {
			this.rowId = rowId;
			this.url = url;
			this.filePath = filePath;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			HttpURLConnection connection = null;
			try {
				connection = (HttpURLConnection) new URL(url).openConnection();
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return false;
				}
				// getContentLength gives -1 when the server sends no length. The percent then
				// stays 0 and the end check accepts any amount.
				long length = connection.getContentLength();
				File file = new File(filePath);
				// The parent directories are made before the file is opened for writing.
				file.getParentFile().mkdirs();
				InputStream in = connection.getInputStream();
				OutputStream out = new FileOutputStream(file);
				long done = 0;
				try {
					byte[] buffer = new byte[8192];
					int last = -1;
					int count;
					// isCancelled is checked before each read, so a cancel ends the loop within
					// one buffer, and the finally closes both streams.
					while (!isCancelled() && (count = in.read(buffer)) != -1) {
						out.write(buffer, 0, count);
						done += count;
						// The product is taken in long arithmetic. Example: 8192 of 262144 bytes
						// gives 819200 / 262144 = 3 percent.
						int percent = length > 0 ? (int) (done * 100 / length) : 0;
						// Only a change of percent is published, so a known length gives at most
						// 101 broadcasts per download however many buffers it takes.
						if (percent != last) {
							last = percent;
							publishProgress(percent);
						}
					}
				} finally {
					out.close();
					in.close();
				}
				// A transfer that ends short of its announced length has failed.
				return !isCancelled() && (length < 0 || done == length);
			} catch (Exception e) {
				// Any exception, such as a refused connection or a write error, makes the row
				// fail.
				return false;
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			// Runs on the main thread. Row id and percent go as strings under keys from
			// DownloadActivity.decrypt.
			Intent intent = new Intent(MY_ACTION);
			intent.putExtra(DownloadActivity.decrypt(4545), String.valueOf(rowId));
			intent.putExtra(DownloadActivity.decrypt(4603), String.valueOf(values[0]));
			sendBroadcast(intent);
		}

		@Override
		protected void onPostExecute(Boolean success) {
			// AsyncTask calls this only for a task that was not cancelled. true becomes status 0
			// and false becomes -1.
			database.updateDownloaded(rowId, success ? "0" : "-1");
			finished();
		}

		/** DownloadActivity writes the status of a task it cancels. */
		@Override
		protected void onCancelled(Boolean result) {
			finished();
		}

		private void finished() {
			// running is static, so the count spans all service instances.
			running--;
			sendListChange();
			// After a cancel, isCancelled already marks this task's slot free, so the oldest
			// queued row takes it here without waiting for the next check.
			startQueued();
		}
	}
}
