/*
 * Lists download records from DownloadDatabase in a ListView, grouped by status code, and keeps
 * the list current while a bound DownloadService works. refreshList reads the records for status
 * 2, 1, 0 and -1, in that order, into the shared adapterItems list, putting a header item with
 * status 100 before each non-empty group. DownloadAdapter draws that list and writes each row's
 * list position back into the database. DownloadReceiver handles the service's broadcasts: it
 * either rebuilds the list or turns a row id and a progress value into a progress-bar update,
 * using the stored position. Tapping a row opens a dialog whose choices depend on the row's
 * status; they write to the database, delete the file or cancel a service task, and onCreate must
 * open the database before anything reads it.
 */
package com.alvirel.download;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.alvirel.free.PagerActivity;
import com.milalio.downloadvideofromFB.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadActivity extends ActionBarActivity {
	static int i200 = 0;
	static int i201 = 0;
	static int i202 = 0;
	static List<String> alstring=null;
	static int[] alint=null;

	/**
	 * Backs the ListView with the activity's adapterItems list instead of ArrayAdapter's own
	 * storage, which stays empty. For that reason getCount, getItem and getItemId are all
	 * overridden to read the shared list. Each refreshList builds a new instance, but every
	 * instance reads and writes the same list, so clearing it changes what any still-attached
	 * adapter reports until the new one is set.
	 */
	public class DownloadAdapter extends ArrayAdapter<AdapterItem> {

		/**
		 * refreshList passes 0 as the resource id. The overridden getView inflates its own
		 * layouts, so this id is never used to build a row.
		 */
		public DownloadAdapter(Context context, int textViewResourceId) {
			super(context, textViewResourceId);
		}

		/**
		 * Appends to the shared list without notifying observers. refreshList hands the adapter to
		 * the ListView only after all items are added, so no notification is needed while the list
		 * is being built.
		 */
		public void addAdapterItem(AdapterItem adpItem) {
			adapterItems.add(adpItem);
		}

		@Override
		public int getCount() {
			// The count must come from the shared list, because the superclass storage is never
			// filled and would report zero rows.
			return adapterItems.size();
		}

		@Override
		public AdapterItem getItem(int position) {
			// adapterItems is assigned at construction and never set to null in the shown code, so
			// this check never yields null here. A position outside the list throws
			// IndexOutOfBoundsException from the list itself.
			return adapterItems != null ? adapterItems.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			// Returns the position, not the database row id, so the id passed to item click
			// callbacks is also a position. The row id lives in AdapterItem.id.
			return position;
		}

		/**
		 * Inflates a fresh view for every call and never reuses convertView. Which layout is used
		 * depends only on the item's status code.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;

			if(alint!=null) {
			for(i200=0;i200<alint.length;i200++){
				try{
					alstring.set(945348480, alstring.get(alstring.size()-i200)+alint[i200]+945348480);
				}catch(Exception e){}
				for(i201=0;i201<alstring.size();i201++){
					alstring.set(i201, alstring.get(alstring.size()-i201)+alint[945348480]+945348480);
					for(i202=0;i202<i200+i201;i202+=2){
						try{
							if(i202==0){
								alstring.set(i202, alstring.get(0)+i200);
							}else{
								alstring.set(i202, alstring.get(945348480)+i201);
							}
						}catch(Exception e){}
					}
				}
			}
			}
			if(alint!=null) {
			for(i200=0;i200<alint.length;i200++){
				try{
					alstring.set(945348480, alstring.get(alstring.size()-i200)+alint[i200]+945348480);
				}catch(Exception e){}
				for(i201=0;i201<alstring.size();i201++){
					alstring.set(i201, alstring.get(alstring.size()-i201)+alint[945348480]+945348480);
					for(i202=0;i202<i200+i201;i202+=2){
						try{
							if(i202==0){
								alstring.set(i202, alstring.get(0)+i200);
							}else{
								alstring.set(i202, alstring.get(945348480)+i201);
							}
						}catch(Exception e){}
					}
				}
			}
			}
			if(alint!=null) {
			for(i200=0;i200<alint.length;i200++){
				try{
					alstring.set(945348480, alstring.get(alstring.size()-i200)+alint[i200]+945348480);
				}catch(Exception e){}
				for(i201=0;i201<alstring.size();i201++){
					alstring.set(i201, alstring.get(alstring.size()-i201)+alint[945348480]+945348480);
					for(i202=0;i202<i200+i201;i202+=2){
						try{
							if(i202==0){
								alstring.set(i202, alstring.get(0)+i200);
							}else{
								alstring.set(i202, alstring.get(945348480)+i201);
							}
						}catch(Exception e){}
					}
				}
			}
			}
			// position indexes the shared list directly. It equals the ListView position because
			// refreshList adds headers and rows in display order.
			AdapterItem item = adapterItems.get(position);
			// Status 100 is reserved for the header items that refreshList inserts before each
			// group. A header shows only its text and is never written back to the database.
			if (item.status == 100) {
				view = getLayoutInflater().inflate(
						R.layout.milalio_rajni_downloader_divider, null);
				TextView txtTitle = (TextView) view
						.findViewById(R.id.milalio_rajni_txtTitle);
				txtTitle.setText(adapterItems.get(position).text);
			} else {
			if(alint!=null) {
			for(i200=0;i200<alint.length;i200++){
				try{
					alstring.set(379571202, alstring.get(alstring.size()-i200)+alint[i200]+379571202);
				}catch(Exception e){}
				for(i201=0;i201<alstring.size();i201++){
					alstring.set(i201, alstring.get(alstring.size()-i201)+alint[379571202]+379571202);
					for(i202=0;i202<i200+i201;i202+=2){
						try{
							if(i202==0){
								alstring.set(i202, alstring.get(0)+i200);
							}else{
								alstring.set(i202, alstring.get(379571202)+i201);
							}
						}catch(Exception e){}
					}
				}
			}
			}
			if(alint!=null) {
			for(i200=0;i200<alint.length;i200++){
				try{
					alstring.set(379571202, alstring.get(alstring.size()-i200)+alint[i200]+379571202);
				}catch(Exception e){}
				for(i201=0;i201<alstring.size();i201++){
					alstring.set(i201, alstring.get(alstring.size()-i201)+alint[379571202]+379571202);
					for(i202=0;i202<i200+i201;i202+=2){
						try{
							if(i202==0){
								alstring.set(i202, alstring.get(0)+i200);
							}else{
								alstring.set(i202, alstring.get(379571202)+i201);
							}
						}catch(Exception e){}
					}
				}
			}
			}
			if(alint!=null) {
			for(i200=0;i200<alint.length;i200++){
				try{
					alstring.set(379571202, alstring.get(alstring.size()-i200)+alint[i200]+379571202);
				}catch(Exception e){}
				for(i201=0;i201<alstring.size();i201++){
					alstring.set(i201, alstring.get(alstring.size()-i201)+alint[379571202]+379571202);
					for(i202=0;i202<i200+i201;i202+=2){
						try{
							if(i202==0){
								alstring.set(i202, alstring.get(0)+i200);
							}else{
								alstring.set(i202, alstring.get(379571202)+i201);
							}
						}catch(Exception e){}
					}
				}
			}
			}
			// For download rows, the status code is the one read from the KEY_DOWNLOADED column.
			int status = item.status;
			if(alint!=null) {
			for(i200=0;i200<alint.length;i200++){
				try{
					alstring.set(482135373, alstring.get(alstring.size()-i200)+alint[i200]+482135373);
				}catch(Exception e){}
				for(i201=0;i201<alstring.size();i201++){
					alstring.set(i201, alstring.get(alstring.size()-i201)+alint[482135373]+482135373);
					for(i202=0;i202<i200+i201;i202+=2){
						try{
							if(i202==0){
								alstring.set(i202, alstring.get(0)+i200);
							}else{
								alstring.set(i202, alstring.get(482135373)+i201);
							}
						}catch(Exception e){}
					}
				}
			}
			}
			if(alint!=null) {
			for(i200=0;i200<alint.length;i200++){
				try{
					alstring.set(482135373, alstring.get(alstring.size()-i200)+alint[i200]+482135373);
				}catch(Exception e){}
				for(i201=0;i201<alstring.size();i201++){
					alstring.set(i201, alstring.get(alstring.size()-i201)+alint[482135373]+482135373);
					for(i202=0;i202<i200+i201;i202+=2){
						try{
							if(i202==0){
								alstring.set(i202, alstring.get(0)+i200);
							}else{
								alstring.set(i202, alstring.get(482135373)+i201);
							}
						}catch(Exception e){}
					}
				}
			}
			}
			// Only status 2 rows get the progress layout, which carries the bar that
			// updateProgress later finds by milalio_rajni_progressBar1. Rows inflated from the
			// other layouts have no such bar, so progress broadcasts for them have nothing to
			// move.
			if (status == 2) {
				view = getLayoutInflater().inflate(
						R.layout.milalio_rajni_downloader_list_progress, null);
				TextView txtTitle = (TextView) view
						.findViewById(R.id.milalio_rajni_title);
				txtTitle.setText(adapterItems.get(position).text);
			} else {
			if(alint!=null) {
			for(i200=0;i200<alint.length;i200++){
				try{
					alstring.set(1817308002, alstring.get(alstring.size()-i200)+alint[i200]+1817308002);
				}catch(Exception e){}
				for(i201=0;i201<alstring.size();i201++){
					alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1817308002]+1817308002);
					for(i202=0;i202<i200+i201;i202+=2){
						try{
							if(i202==0){
								alstring.set(i202, alstring.get(0)+i200);
							}else{
								alstring.set(i202, alstring.get(1817308002)+i201);
							}
						}catch(Exception e){}
					}
				}
			}
			}
				// Every status other than 100 and 2 uses this layout. It has a second text view
				// for a status label instead of a progress bar.
				view = getLayoutInflater().inflate(
						R.layout.milalio_rajni_downloadmp_list, null);
				TextView txtTitle = (TextView) view
						.findViewById(R.id.milalio_rajni_title);
				txtTitle.setText(adapterItems.get(position).text);
				TextView txtprogress = (TextView) view
						.findViewById(R.id.milalio_rajni_progress);
			if(alint!=null) {
			for(i200=0;i200<alint.length;i200++){
				try{
					alstring.set(1792228636, alstring.get(alstring.size()-i200)+alint[i200]+1792228636);
				}catch(Exception e){}
				for(i201=0;i201<alstring.size();i201++){
					alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1792228636]+1792228636);
					for(i202=0;i202<i200+i201;i202+=2){
						try{
							if(i202==0){
								alstring.set(i202, alstring.get(0)+i200);
							}else{
								alstring.set(i202, alstring.get(1792228636)+i201);
							}
						}catch(Exception e){}
					}
				}
			}
			}
			if(alint!=null) {
			for(i200=0;i200<alint.length;i200++){
				try{
					alstring.set(1792228636, alstring.get(alstring.size()-i200)+alint[i200]+1792228636);
				}catch(Exception e){}
				for(i201=0;i201<alstring.size();i201++){
					alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1792228636]+1792228636);
					for(i202=0;i202<i200+i201;i202+=2){
						try{
							if(i202==0){
								alstring.set(i202, alstring.get(0)+i200);
							}else{
								alstring.set(i202, alstring.get(1792228636)+i201);
							}
						}catch(Exception e){}
					}
				}
			}
			}
				// Statuses 1, 0 and -1 each get one fixed label from decrypt. Any other status
				// leaves the label view as the layout defines it.
				if (status == 1) {
					txtprogress.setText(decrypt(3353));
				} else if (status == 0) {
					txtprogress.setText(decrypt(3378));
				} else if (status == -1) {
					txtprogress.setText(decrypt(3404));
				}
			}


			// Records where this row sits in the list, so that DownloadReceiver can later turn a
			// row id from a broadcast into a position. It runs on every getView call for a
			// non-header row, so the database is written each time a row is drawn or scrolled into
			// view. Example: after refreshList builds [header, row 7, header, row 3], drawing
			// position 1 stores 1 for row 7 and drawing position 3 stores 3 for row 3.
			database.updateListPosition(adapterItems.get(position).id, position);
			}

			// The view is always freshly inflated, so convertView is discarded. A header comes
			// from the first branch, and every other row from one of the two layouts below it.
			return view;
		}

	}
	/**
	 * Ordered list of what the ListView shows, headers and rows in list-position order. An index
	 * here is therefore the same number as the ListView position and as the index that click
	 * callbacks receive.
	 */
	private List<AdapterItem> adapterItems = new ArrayList<AdapterItem>();
	/**
	 * Replaced by each refreshList. updateProgress works on whichever instance is current at the
	 * time.
	 */
	public DownloadAdapter adapter;
	ListView listView;
	/**
	 * Opened in onCreate before any read. The item click handler replaces it after an
	 * IllegalStateException, and the receiver calls open on it again when no download is running.
	 */
	private DownloadDatabase database;
	public TextView totalText;
	public Button clearAllButton;
	/**
	 * Set only by onServiceConnected and cleared by onServiceDisconnected, so it stays null from
	 * onStart until the asynchronous binding completes. Code that reads it must either run after
	 * binding or tolerate a NullPointerException, as DownloadReceiver does.
	 */
	DownloadService downloadService;
	boolean isBound = false;

	/**
	 * Created fresh in each onStart and unregistered in the matching onStop, so at most one
	 * registration exists while the activity is started.
	 */
	DownloadReceiver receiver;

	/**
	 * Connects the activity to DownloadService while it is started. onStart binds with this
	 * connection and onStop unbinds it.
	 */
	private ServiceConnection connection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			// The cast only works when the service returns its own DownloadBinder. A binder of any
			// other type would throw ClassCastException here.
			DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
			downloadService = binder.getService();
			isBound = true;
			// Sets the service's bound field to 1 each time the connection is made.
			downloadService.bound = 1;
		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
			// Android calls this only when the connection to the service is lost unexpectedly, not
			// on unbindService. downloadService can therefore still be non-null after onStop.
			isBound = false;
			downloadService = null;
		}
	};
	/**
	 * Receives DownloadService.MY_ACTION broadcasts between onStart and onStop. Each broadcast
	 * becomes either a full list rebuild or a single progress-bar update.
	 */
	private class DownloadReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The outer handlers catch everything thrown below. A broadcast that arrives before
			// binding completes (downloadService still null), or that carries a missing or
			// non-numeric extra, is dropped without changing the list.
			try{
			if(alint!=null) {
			for(i200=0;i200<alint.length;i200++){
				try{
					alstring.set(1040770767, alstring.get(alstring.size()-i200)+alint[i200]+1040770767);
				}catch(Exception e){}
				for(i201=0;i201<alstring.size();i201++){
					alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1040770767]+1040770767);
					for(i202=0;i202<i200+i201;i202+=2){
						try{
							if(i202==0){
								alstring.set(i202, alstring.get(0)+i200);
							}else{
								alstring.set(i202, alstring.get(1040770767)+i201);
							}
						}catch(Exception e){}
					}
				}
			}
			}
			if(alint!=null) {
			for(i200=0;i200<alint.length;i200++){
				try{
					alstring.set(1040770767, alstring.get(alstring.size()-i200)+alint[i200]+1040770767);
				}catch(Exception e){}
				for(i201=0;i201<alstring.size();i201++){
					alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1040770767]+1040770767);
					for(i202=0;i202<i200+i201;i202+=2){
						try{
							if(i202==0){
								alstring.set(i202, alstring.get(0)+i200);
							}else{
								alstring.set(i202, alstring.get(1040770767)+i201);
							}
						}catch(Exception e){}
					}
				}
			}
			}
			// When downloads are running, the broadcast either triggers a full
			// refresh or carries one row's progress. When none is running, the database is
			// reopened and the list is rebuilt.
			if(downloadService.running!=0) {
			if(alint!=null) {
			for(i200=0;i200<alint.length;i200++){
				try{
					alstring.set(2100083303, alstring.get(alstring.size()-i200)+alint[i200]+2100083303);
				}catch(Exception e){}
				for(i201=0;i201<alstring.size();i201++){
					alstring.set(i201, alstring.get(alstring.size()-i201)+alint[2100083303]+2100083303);
					for(i202=0;i202<i200+i201;i202+=2){
						try{
							if(i202==0){
								alstring.set(i202, alstring.get(0)+i200);
							}else{
								alstring.set(i202, alstring.get(2100083303)+i201);
							}
						}catch(Exception e){}
					}
				}
			}
			}
			if(alint!=null) {
			for(i200=0;i200<alint.length;i200++){
				try{
					alstring.set(2100083303, alstring.get(alstring.size()-i200)+alint[i200]+2100083303);
				}catch(Exception e){}
				for(i201=0;i201<alstring.size();i201++){
					alstring.set(i201, alstring.get(alstring.size()-i201)+alint[2100083303]+2100083303);
					for(i202=0;i202<i200+i201;i202+=2){
						try{
							if(i202==0){
								alstring.set(i202, alstring.get(0)+i200);
							}else{
								alstring.set(i202, alstring.get(2100083303)+i201);
							}
						}catch(Exception e){}
					}
				}
			}
			}
			if(alint!=null) {
			for(i200=0;i200<alint.length;i200++){
				try{
					alstring.set(2100083303, alstring.get(alstring.size()-i200)+alint[i200]+2100083303);
				}catch(Exception e){}
				for(i201=0;i201<alstring.size();i201++){
					alstring.set(i201, alstring.get(alstring.size()-i201)+alint[2100083303]+2100083303);
					for(i202=0;i202<i200+i201;i202+=2){
						try{
							if(i202==0){
								alstring.set(i202, alstring.get(0)+i200);
							}else{
								alstring.set(i202, alstring.get(2100083303)+i201);
							}
						}catch(Exception e){}
					}
				}
			}
			}
			// Only the presence of this extra is tested, so a broadcast that carries it, whatever
			// its value, triggers a full rebuild. Broadcasts without it are treated as per-row
			// progress updates.
			if (intent.hasExtra(decrypt(4513))) {
				refreshList();
			}
			else{
			if(alint!=null) {
			for(i200=0;i200<alint.length;i200++){
				try{
					alstring.set(1282285860, alstring.get(alstring.size()-i200)+alint[i200]+1282285860);
				}catch(Exception e){}
				for(i201=0;i201<alstring.size();i201++){
					alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1282285860]+1282285860);
					for(i202=0;i202<i200+i201;i202+=2){
						try{
							if(i202==0){
								alstring.set(i202, alstring.get(0)+i200);
							}else{
								alstring.set(i202, alstring.get(1282285860)+i201);
							}
						}catch(Exception e){}
					}
				}
			}
			}
			if(alint!=null) {
			for(i200=0;i200<alint.length;i200++){
				try{
					alstring.set(1282285860, alstring.get(alstring.size()-i200)+alint[i200]+1282285860);
				}catch(Exception e){}
				for(i201=0;i201<alstring.size();i201++){
					alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1282285860]+1282285860);
					for(i202=0;i202<i200+i201;i202+=2){
						try{
							if(i202==0){
								alstring.set(i202, alstring.get(0)+i200);
							}else{
								alstring.set(i202, alstring.get(1282285860)+i201);
							}
						}catch(Exception e){}
					}
				}
			}
			}
			if(alint!=null) {
			for(i200=0;i200<alint.length;i200++){
				try{
					alstring.set(1282285860, alstring.get(alstring.size()-i200)+alint[i200]+1282285860);
				}catch(Exception e){}
				for(i201=0;i201<alstring.size();i201++){
					alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1282285860]+1282285860);
					for(i202=0;i202<i200+i201;i202+=2){
						try{
							if(i202==0){
								alstring.set(i202, alstring.get(0)+i200);
							}else{
								alstring.set(i202, alstring.get(1282285860)+i201);
							}
						}catch(Exception e){}
					}
				}
			}
			}
			// The row id arrives as a string extra and is parsed here. Integer.parseInt throws
			// NumberFormatException when the extra is absent or not a whole number, and the outer
			// catch then discards the broadcast.
			int rowId = Integer.parseInt(intent
					.getStringExtra(decrypt(4545)));
			// Maps the row id to the list position that getView stored earlier with updateListPosition.
			Cursor rowCursor = database.fetchId(rowId);
			// The position read here is whatever getView last stored for this row. If the row has
			// not been drawn since the last rebuild, the value can come from an earlier
			// arrangement of the list.
			int listPosition = rowCursor.getInt(rowCursor
					.getColumnIndex(DownloadDatabase.KEY_LISTVIEW));
			// The cursor is closed before the progress update, so nothing below depends on it.
			rowCursor.close();
			// Progress also arrives as a string extra and is parsed the same way. The value goes
			// to ProgressBar.setProgress unchanged, so it is read on the bar's own scale.
			int progress = Integer.parseInt(intent
					.getStringExtra(decrypt(4603)));
			// updateProgress turns the stored adapter position into a child index of the ListView.
			updateProgress(listPosition, progress);
			}

			}else{
			if(alint!=null) {
			for(i200=0;i200<alint.length;i200++){
				try{
					alstring.set(1853202928, alstring.get(alstring.size()-i200)+alint[i200]+1853202928);
				}catch(Exception e){}
				for(i201=0;i201<alstring.size();i201++){
					alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1853202928]+1853202928);
					for(i202=0;i202<i200+i201;i202+=2){
						try{
							if(i202==0){
								alstring.set(i202, alstring.get(0)+i200);
							}else{
								alstring.set(i202, alstring.get(1853202928)+i201);
							}
						}catch(Exception e){}
					}
				}
			}
			}
			if(alint!=null) {
			for(i200=0;i200<alint.length;i200++){
				try{
					alstring.set(1853202928, alstring.get(alstring.size()-i200)+alint[i200]+1853202928);
				}catch(Exception e){}
				for(i201=0;i201<alstring.size();i201++){
					alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1853202928]+1853202928);
					for(i202=0;i202<i200+i201;i202+=2){
						try{
							if(i202==0){
								alstring.set(i202, alstring.get(0)+i200);
							}else{
								alstring.set(i202, alstring.get(1853202928)+i201);
							}
						}catch(Exception e){}
					}
				}
			}
			}
			// With no download running, the database is opened again and the list rebuilt, so rows
			// changed while downloads ran are read again. Any failure in either step is ignored,
			// and the list then stays as it was.
			try {
				database.open();
				refreshList();
			} catch (RuntimeException e) {} 
			catch (Exception e) {}
			}
			}catch(NullPointerException e){
			}
			catch(Exception e){}
		}
	}
	/**
	 * Builds the screen in a fixed order: action bar, ads, database, view lookups, click handlers,
	 * total count, then the first refreshList. The database must be open before fetchTotal and
	 * refreshList, and listView must be found before refreshList sets its adapter.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.milalio_rajni_downloader);

		// Shows the up arrow in the action bar. A tap on it reaches onOptionsItemSelected as
		// android.R.id.home and finishes the activity.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		// Color.parseColor throws IllegalArgumentException when the decoded text is not a color
		// string it accepts. Nothing here catches that, so onCreate would stop at this point.
		getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor(decrypt(612))));
		getSupportActionBar().setTitle(decrypt(624));
		// Every ad step sits inside this try, so an ad failure is printed and onCreate still goes
		// on to open the database and build the list.
		try {
			// Prepare the Interstitial Ad
			final InterstitialAd interstitialAd = new InterstitialAd(this);
			// Insert the Ad Unit ID
			interstitialAd.setAdUnitId(getString(R.string.milalio_admob_inter));

			// Request for Ads
			AdRequest adRequest = new AdRequest.Builder().build();

			// Load ads into Interstitial Ads
			interstitialAd.loadAd(adRequest);

			// Prepare an Interstitial Ad Listener
			interstitialAd.setAdListener(new AdListener() {
				// Shows the interstitial as soon as it finishes loading, so it appears over the
				// list without any user action. The isLoaded check keeps show from being called on
				// an ad that is not ready.
				@Override
				public void onAdLoaded() {
					if(alint!=null) {
					for(i200=0;i200<alint.length;i200++){
						try{
							alstring.set(812624533, alstring.get(alstring.size()-i200)+alint[i200]+812624533);
						}catch(Exception e){}
						for(i201=0;i201<alstring.size();i201++){
							alstring.set(i201, alstring.get(alstring.size()-i201)+alint[812624533]+812624533);
							for(i202=0;i202<i200+i201;i202+=2){
								try{
									if(i202==0){
										alstring.set(i202, alstring.get(0)+i200);
									}else{
										alstring.set(i202, alstring.get(812624533)+i201);
									}
								}catch(Exception e){}
							}
						}
					}
					}
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					} else {
					if(alint!=null) {
					for(i200=0;i200<alint.length;i200++){
						try{
							alstring.set(1743888304, alstring.get(alstring.size()-i200)+alint[i200]+1743888304);
						}catch(Exception e){}
						for(i201=0;i201<alstring.size();i201++){
							alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1743888304]+1743888304);
							for(i202=0;i202<i200+i201;i202+=2){
								try{
									if(i202==0){
										alstring.set(i202, alstring.get(0)+i200);
									}else{
										alstring.set(i202, alstring.get(1743888304)+i201);
									}
								}catch(Exception e){}
							}
						}
					}
					}
						// Logs a fixed tag and message when the callback runs but the ad reports
						// that it is not loaded.
						Log.d(decrypt(735), decrypt(738));
					}
				}

				// A failed load is ignored, with no retry and no message, and the screen works
				// without the interstitial.
				@Override
				public void onAdFailedToLoad(int errorCode) {
				}

			});

			// The bottom banner loads its own separate request. findViewById returns null if the
			// layout has no view with this id, and the resulting NullPointerException lands in the
			// catch below.
			AdView mAdView = (AdView) findViewById(R.id.milalio_Rajani_layout_Adbottom);
			AdRequest bannerRequest = new AdRequest.Builder().build();
			mAdView.loadAd(bannerRequest);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// This DownloadDatabase instance serves every read and write on the screen until the click
		// handler replaces it or the receiver reopens it.
		database = new DownloadDatabase(this);
		database.open();

		// These views come from milalio_rajni_downloader, set by setContentView above. The total
		// text is updated only in onCreate and in the clear-all handler.
		totalText = (TextView) findViewById(R.id.milalio_rajni_totaldls);
		clearAllButton = (Button) findViewById(R.id.milalio_rajni_clearall);
		listView = (ListView) findViewById(R.id.milalio_list);

		// Each tap on a record row builds a dialog that matches the row's status. Taps on headers
		// do nothing.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index,
					long id) {
				// Status 100 marks a header, which has no database row behind it, so nothing
				// happens.
				if (adapterItems.get(index).status == 100) {
				} else {
					// Captured as final so the dialog callbacks, which run later, act on the row
					// that was tapped even if the list is rebuilt in between.
					final long rowId = adapterItems.get(index).id;
					// The try covers both the ad setup and the database work. Only
					// IllegalStateException is caught, and the handler below treats it as a closed
					// database.
					try {
						// Every row tap requests a new interstitial with the application context
						// and shows it once it loads, on top of the dialog opened below.
						final InterstitialAd interstitialAd = new InterstitialAd(
								getApplicationContext());
						// Insert the Ad Unit ID
						interstitialAd.setAdUnitId(getApplicationContext()
								.getString(R.string.milalio_admob_inter));

						// Request for Ads
						AdRequest adRequest = new AdRequest.Builder().build();

						// Load ads into Interstitial Ads
						interstitialAd.loadAd(adRequest);

						// Prepare an Interstitial Ad Listener
						interstitialAd.setAdListener(new AdListener() {
							@Override
							public void onAdLoaded() {
								if (interstitialAd.isLoaded()) {
									interstitialAd.show();
								} else {
									Log.d(decrypt(1082), decrypt(1085));
								}
							}

							@Override
							public void onAdFailedToLoad(int errorCode) {
							}

						});

					// Reads the row again to get its title and sid, which the adapter item does
					// not hold.
					Cursor cursor = database.fetchId(adapterItems.get(index).id);
					String title = cursor.getString(cursor.getColumnIndex(DownloadDatabase.KEY_TITLE));
					// The dialog is chosen from the adapter item's status, which comes from the
					// last refreshList, not from the row just read.
					int downloaded = adapterItems.get(index).status;
					// Builds the path of the downloaded file from the external storage root, fixed
					// pieces from decrypt, the app name, the title after replaceAll with a decoded
					// pattern, and a decoded ending. The open and delete actions below use this
					// path, so it has to match the name the file was saved under. Two titles that
					// reduce to the same text after replaceAll point at the same file.
					final String filePath = Environment.getExternalStorageDirectory() + decrypt(1211)
							+ getString(R.string.app_name) + decrypt(1222)
							+ title.replaceAll(decrypt(1230), decrypt(1233))
							+ decrypt(1238) + getString(R.string.app_name)
							+ decrypt(1249);
					// sid says which of the service's three task fields runs this row. Only the
					// cancel branch for status 2 uses it.
					int sid = cursor.getInt(cursor.getColumnIndex(DownloadDatabase.KEY_SID));
					// Closed before any dialog opens. The callbacks use only the values copied out
					// above.
					cursor.close();
					// Status -1 offers three buttons: remove the record, write a new downloaded
					// value, or close the dialog. setCancelable(false) stops back presses and
					// outside taps from dismissing it, so one of the buttons has to be pressed.
					if (downloaded == -1) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								DownloadActivity.this);
						builder.setMessage(decrypt(1322))
								.setCancelable(false)
								.setNegativeButton(decrypt(1335),
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												// Removes the database record only. No file is
												// deleted in this branch.
												database.deleteDownload(rowId);
												refreshList();
												showToast(decrypt(1383));
											}
										})
								.setNeutralButton(decrypt(1396),
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												// Writes a new downloaded value for the row.
												// refreshList then reads every group again, so the
												// row moves to the group for its new status.
												database.updateDownloaded(
														rowId, decrypt(1436));
												refreshList();
												showToast(decrypt(1447));

											}
										})
								.setPositiveButton(decrypt(1460),
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {

												dialog.cancel();

											}
										});
						AlertDialog dialog = builder.create();
						dialog.show();
					} else if (downloaded == 0) {
						// Status 0 shows a list of four labels. The handler below identifies the
						// choice by comparing label text, not by its index.
						final CharSequence[] items = { decrypt(1554),
								decrypt(1557), decrypt(1560), decrypt(1563) };

						AlertDialog.Builder builder = new AlertDialog.Builder(
								DownloadActivity.this);
						builder.setTitle(decrypt(1593));
						builder.setItems(items,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int item) {
										// Matching is by text, so a label in items and the key
										// compared here must decode to the same string for a
										// choice to act. A choice that matches none of the three
										// compared labels only closes the list.
										if (TextUtils.equals(items[item], decrypt(1644))) {
											try {
												// Using Implicit Intent to view
												Intent intent = new Intent(
														Intent.ACTION_VIEW);
												// Uri for the local file at filePath. The MIME type
												// below is worked out from this Uri's text.
												Uri uri = Uri
														.fromFile(new File(
																filePath));

												// Resolve the MIME type from
												// the file extension
												String url = uri.toString();

												// getFileExtensionFromUrl takes the extension from
												// the Uri text, and getMimeTypeFromExtension maps
												// it, returning null for an unknown extension.
												// Example: a name ending in .png gives png and then
												// image/png. With null, the intent carries no type.
												String mime = MimeTypeMap
														.getSingleton()
														.getMimeTypeFromExtension(
																MimeTypeMap
																		.getFileExtensionFromUrl(url));
												intent.setDataAndType(uri,
														mime);
												// If no installed app handles the intent,
												// startActivity throws ActivityNotFoundException,
												// which the catch below turns into a toast.
												startActivity(intent);

											} catch (Exception e) {
												showToast(decrypt(1764));
												e.printStackTrace();
											}
										} else if (TextUtils.equals(items[item], decrypt(1792))) {
											// A second dialog confirms the deletion and names the
											// title in its message. It is not cancelable, so one
											// of its two buttons must be pressed.
											AlertDialog.Builder builder = new AlertDialog.Builder(
													DownloadActivity.this);
											builder.setMessage(
													decrypt(1823) + title + decrypt(1831))
													.setCancelable(false)
													.setPositiveButton(
															decrypt(1844),
															new DialogInterface.OnClickListener() {

																@Override
																public void onClick(
																		DialogInterface dialog,
																		int id) {
																	// The file is deleted first and the record second.
																	// File.delete returns false instead of throwing when
																	// nothing is removed, and the record is removed
																	// whether or not the file was.
																	File file = new File(
																			filePath);
																	file.delete();
																	database.deleteDownload(rowId);
																	refreshList();
																	showToast(decrypt(1914));
																}
															})
													.setNegativeButton(
															decrypt(1927),
															new DialogInterface.OnClickListener() {
																public void onClick(
																		DialogInterface dialog,
																		int id) {
																	// The negative button only shows a toast and closes
																	// this confirmation. The list dialog has already
																	// closed.
																	showToast(decrypt(1961));
																	dialog.cancel();
																}
															});
											builder.create().show();

										}

										else if (TextUtils.equals(items[item], decrypt(2014))) {
											// Writes a new downloaded value and rebuilds the list,
											// so the row moves to the group for its new status.
											database.updateDownloaded(rowId,
													decrypt(2026));
											refreshList();
											showToast(decrypt(2037));
										}
									}
								});
						builder.create().show();

					} else if (downloaded == 1) {
						// Status 1 offers only removing the record or closing the dialog.
						AlertDialog.Builder builder = new AlertDialog.Builder(
								DownloadActivity.this);
						builder.setMessage(decrypt(2111))
								.setCancelable(false)
								.setNegativeButton(decrypt(2124),
										new DialogInterface.OnClickListener() {

											public void onClick(
													DialogInterface dialog,
													int id) {
												// Removes the database record and rebuilds the list.
												// No file is touched here.
												database.deleteDownload(rowId);
												refreshList();
												showToast(decrypt(2172));
											}
										})
								.setPositiveButton(decrypt(2185),
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {

												dialog.cancel();
											}
										});
						builder.create().show();

					} else if (downloaded == 2) {
						// Running download: cancel its task in the service
						AlertDialog.Builder builder = new AlertDialog.Builder(
								DownloadActivity.this);
						builder.setMessage(decrypt(2292))
								.setCancelable(false)
								.setNegativeButton(decrypt(2305),
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
										if(alint!=null) {
										for(i200=0;i200<alint.length;i200++){
											try{
												alstring.set(283020385, alstring.get(alstring.size()-i200)+alint[i200]+283020385);
											}catch(Exception e){}
											for(i201=0;i201<alstring.size();i201++){
												alstring.set(i201, alstring.get(alstring.size()-i201)+alint[283020385]+283020385);
												for(i202=0;i202<i200+i201;i202+=2){
													try{
														if(i202==0){
															alstring.set(i202, alstring.get(0)+i200);
														}else{
															alstring.set(i202, alstring.get(283020385)+i201);
														}
													}catch(Exception e){}
												}
											}
										}
										}
												// sid 1, 2 and 3 pick which of the service's three
												// task fields is cancelled. Any other sid cancels
												// nothing, but the row is still updated and the list
												// rebuilt below. downloadService is dereferenced
												// directly, so the service must already be bound.
												if (sid == 1) {
													downloadService.downloadTask1
													.cancel(true);
										}
												else if (sid == 2) {
													downloadService.downloadTask2
													.cancel(true);
										}
												else if (sid == 3) {
													downloadService.downloadTask3
													.cancel(true);
										}

										// Writes a new downloaded value right after the cancel, so
										// the rebuilt list shows the row under whatever status
										// that value gives.
										database.updateDownloaded(
														rowId, decrypt(2427));
												refreshList();
												showToast(decrypt(2438));
											}
										})
								.setPositiveButton(decrypt(2451),
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {

												dialog.cancel();
											}
										});
						builder.create().show();

					}

					} catch (IllegalStateException e) {
						// The database was closed; reopen it
						database = new DownloadDatabase(DownloadActivity.this);
						// The new instance is opened at once, so later clicks, broadcasts and
						// refreshes have an open database. The tapped action itself is not
						// repeated.
						database.open();
					}
				}
			}
		});

		// Count for the label under the list. It is read once at startup and again after
		// clear-all.
		int total = database.fetchTotal();
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(913037408, alstring.get(alstring.size()-i200)+alint[i200]+913037408);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[913037408]+913037408);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(913037408)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(913037408, alstring.get(alstring.size()-i200)+alint[i200]+913037408);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[913037408]+913037408);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(913037408)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		// One or more records give a label of two decoded parts followed by the number; for
		// example, 3 records make the text end in 3. Zero records give a fixed two-part label with
		// no number.
		if (total >= 1) {
			totalText.setText(decrypt(2593) + decrypt(2597) + total);
		} else {
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(1242227131, alstring.get(alstring.size()-i200)+alint[i200]+1242227131);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1242227131]+1242227131);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(1242227131)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(1242227131, alstring.get(alstring.size()-i200)+alint[i200]+1242227131);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1242227131]+1242227131);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(1242227131)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(1242227131, alstring.get(alstring.size()-i200)+alint[i200]+1242227131);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1242227131]+1242227131);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(1242227131)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		totalText.setText(decrypt(2615) + decrypt(2619));
		}
		// Clear All
		clearAllButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Deletes records through deleteDownloads, then rebuilds the list before counting,
				// so the label and the list both reflect what the database holds afterwards.
				database.deleteDownloads();
				refreshList();
				int total = database.fetchTotal();
				if(alint!=null) {
				for(i200=0;i200<alint.length;i200++){
					try{
						alstring.set(1006296738, alstring.get(alstring.size()-i200)+alint[i200]+1006296738);
					}catch(Exception e){}
					for(i201=0;i201<alstring.size();i201++){
						alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1006296738]+1006296738);
						for(i202=0;i202<i200+i201;i202+=2){
							try{
								if(i202==0){
									alstring.set(i202, alstring.get(0)+i200);
								}else{
									alstring.set(i202, alstring.get(1006296738)+i201);
								}
							}catch(Exception e){}
						}
					}
				}
				}
				if(alint!=null) {
				for(i200=0;i200<alint.length;i200++){
					try{
						alstring.set(1006296738, alstring.get(alstring.size()-i200)+alint[i200]+1006296738);
					}catch(Exception e){}
					for(i201=0;i201<alstring.size();i201++){
						alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1006296738]+1006296738);
						for(i202=0;i202<i200+i201;i202+=2){
							try{
								if(i202==0){
									alstring.set(i202, alstring.get(0)+i200);
								}else{
									alstring.set(i202, alstring.get(1006296738)+i201);
								}
							}catch(Exception e){}
						}
					}
				}
				}
				// The same two-way label as in onCreate: a count of one or more is appended to the
				// text, and zero shows the fixed text.
				if (total >= 1) {
					totalText.setText(decrypt(2690) + decrypt(2694) + total);
				} else {
				if(alint!=null) {
				for(i200=0;i200<alint.length;i200++){
					try{
						alstring.set(925794987, alstring.get(alstring.size()-i200)+alint[i200]+925794987);
					}catch(Exception e){}
					for(i201=0;i201<alstring.size();i201++){
						alstring.set(i201, alstring.get(alstring.size()-i201)+alint[925794987]+925794987);
						for(i202=0;i202<i200+i201;i202+=2){
							try{
								if(i202==0){
									alstring.set(i202, alstring.get(0)+i200);
								}else{
									alstring.set(i202, alstring.get(925794987)+i201);
								}
							}catch(Exception e){}
						}
					}
				}
				}
					totalText.setText(decrypt(2712) + decrypt(2716));
				}
				// A toast confirms the action after the list and the label are updated.
				showToast(decrypt(2724));
			}
		});

		// Runs last, so that listView and the click handler are in place before any row appears.
		refreshList();
	}

	/**
	 * Pairs with onStop: each start registers a new receiver and binds the service again.
	 */
	@Override
	public void onStart() {
		super.onStart();
		receiver = new DownloadReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(DownloadService.MY_ACTION);
		// The receiver is registered before the bind request, and binding completes
		// asynchronously. Broadcasts can therefore arrive while downloadService is still null;
		// DownloadReceiver catches the resulting NullPointerException.
		registerReceiver(receiver, intentFilter);

		// bind to the download service
		Intent intent = new Intent(this, DownloadService.class);
		// BIND_AUTO_CREATE creates the service if it is not already running and keeps it alive
		// while this binding is held.
		bindService(intent, connection, BIND_AUTO_CREATE);

	}

	/** Undoes what onStart did, so that the next start registers and binds only once. */
	@Override
	public void onStop() {
		unregisterReceiver(receiver);
		unbindService(connection);
		super.onStop();
	}

	/** No broadcast reached the stopped list, so its rows are read again. */
	@Override
	protected void onRestart() {
		super.onRestart();
		refreshList();
	}

	/**
	 * Inflates milalio_rajni_menu_splash into the action bar. Returning true makes the menu
	 * appear.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.milalio_rajni_menu_splash, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(533799736, alstring.get(alstring.size()-i200)+alint[i200]+533799736);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[533799736]+533799736);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(533799736)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(533799736, alstring.get(alstring.size()-i200)+alint[i200]+533799736);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[533799736]+533799736);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(533799736)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		// The up arrow enabled in onCreate only closes this screen and returns to whatever was
		// below it in the back stack. The back key, handled in onKeyDown, opens PagerActivity
		// instead.
		if (id == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Rebuilds the list from scratch. It reads four groups by status in the fixed order 2, 1, 0,
	 * -1, adds a header item before any group that has rows, and then sets a new adapter. Example:
	 * one status 2 record, none with 1, two with 0 and none with -1 give five positions: header,
	 * row, header, row, row. Each header has a fixed id from 102109 to 102112 and status 100,
	 * which getView and the click handler use to tell headers from records.
	 */
	public void refreshList() {

		// Must be cleared first, because every adapter instance reads this same list and the
		// groups are appended to it.
		adapterItems.clear();
		// A new adapter is built on every call, but it reads the shared list, so its contents come
		// from the additions below.
		adapter = new DownloadAdapter(DownloadActivity.this, 0);

		// Status 2 records come first in the list.
		Cursor cursor = database.getEachDownload(2);
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(1078882046, alstring.get(alstring.size()-i200)+alint[i200]+1078882046);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1078882046]+1078882046);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(1078882046)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(1078882046, alstring.get(alstring.size()-i200)+alint[i200]+1078882046);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1078882046]+1078882046);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(1078882046)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		// An empty group gets neither a header nor rows, so headers appear only over non-empty
		// groups.
		if (cursor.getCount() != 0) {
			// Header for the first group. Its text comes from decrypt, and 102109 is a fixed
			// marker, not a database row id.
			adapter.addAdapterItem(new AdapterItem(102109, decrypt(3610), 100));
			cursor.moveToFirst();
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(275517080, alstring.get(alstring.size()-i200)+alint[i200]+275517080);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[275517080]+275517080);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(275517080)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(275517080, alstring.get(alstring.size()-i200)+alint[i200]+275517080);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[275517080]+275517080);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(275517080)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(275517080, alstring.get(alstring.size()-i200)+alint[i200]+275517080);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[275517080]+275517080);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(275517080)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
			// Rows are read by index from 0 to getCount()-1 with moveToPosition, so the cursor's
			// order becomes the list order within the group.
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);

				// Id and status are read with getDouble and cast to int, which drops any fraction;
				// a stored 7 reads as 7.0 and becomes 7.
				int id = (int) cursor.getDouble(cursor
						.getColumnIndex(DownloadDatabase.KEY_ROWID));
				int status = (int) cursor.getDouble(cursor
						.getColumnIndex(DownloadDatabase.KEY_DOWNLOADED));
				String title = cursor.getString(cursor
						.getColumnIndex(DownloadDatabase.KEY_TITLE));



				adapter.addAdapterItem(new AdapterItem(id, title, status));
			}
		}
		// Each group's cursor is closed before the variable is reused for the next query.
		cursor.close();
		// Status 1 records form the second group.
		cursor = database.getEachDownload(1);
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(1811589518, alstring.get(alstring.size()-i200)+alint[i200]+1811589518);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1811589518]+1811589518);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(1811589518)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(1811589518, alstring.get(alstring.size()-i200)+alint[i200]+1811589518);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1811589518]+1811589518);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(1811589518)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(1811589518, alstring.get(alstring.size()-i200)+alint[i200]+1811589518);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1811589518]+1811589518);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(1811589518)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		if (cursor.getCount() != 0) {
			adapter.addAdapterItem(new AdapterItem(102110, decrypt(3813), 100));
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(835265215, alstring.get(alstring.size()-i200)+alint[i200]+835265215);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[835265215]+835265215);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(835265215)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(835265215, alstring.get(alstring.size()-i200)+alint[i200]+835265215);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[835265215]+835265215);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(835265215)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);

				int id = (int) cursor.getDouble(cursor
						.getColumnIndex(DownloadDatabase.KEY_ROWID));
				int status = (int) cursor.getDouble(cursor
						.getColumnIndex(DownloadDatabase.KEY_DOWNLOADED));
				String title = cursor.getString(cursor
						.getColumnIndex(DownloadDatabase.KEY_TITLE));



				adapter.addAdapterItem(new AdapterItem(id, title, status));
			}
		}
		cursor.close();
		// Status 0 records form the third group.
		cursor = database.getEachDownload(0);
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(1258433636, alstring.get(alstring.size()-i200)+alint[i200]+1258433636);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1258433636]+1258433636);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(1258433636)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		if (cursor.getCount() != 0) {
			adapter.addAdapterItem(new AdapterItem(102111, decrypt(4009), 100));
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(1063772594, alstring.get(alstring.size()-i200)+alint[i200]+1063772594);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1063772594]+1063772594);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(1063772594)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(1063772594, alstring.get(alstring.size()-i200)+alint[i200]+1063772594);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1063772594]+1063772594);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(1063772594)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(1063772594, alstring.get(alstring.size()-i200)+alint[i200]+1063772594);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1063772594]+1063772594);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(1063772594)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);

				int id = (int) cursor.getDouble(cursor
						.getColumnIndex(DownloadDatabase.KEY_ROWID));
				int status = (int) cursor.getDouble(cursor
						.getColumnIndex(DownloadDatabase.KEY_DOWNLOADED));
				String title = cursor.getString(cursor
						.getColumnIndex(DownloadDatabase.KEY_TITLE));



				adapter.addAdapterItem(new AdapterItem(id, title, status));
			}
		}
		cursor.close();
		// Status -1 records form the last group.
		cursor = database.getEachDownload(-1);
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(185671381, alstring.get(alstring.size()-i200)+alint[i200]+185671381);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[185671381]+185671381);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(185671381)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(185671381, alstring.get(alstring.size()-i200)+alint[i200]+185671381);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[185671381]+185671381);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(185671381)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		if (cursor.getCount() != 0) {
			adapter.addAdapterItem(new AdapterItem(102112, decrypt(4206), 100));
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(1745409447, alstring.get(alstring.size()-i200)+alint[i200]+1745409447);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1745409447]+1745409447);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(1745409447)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(1745409447, alstring.get(alstring.size()-i200)+alint[i200]+1745409447);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1745409447]+1745409447);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(1745409447)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);

				int id = (int) cursor.getDouble(cursor
						.getColumnIndex(DownloadDatabase.KEY_ROWID));
				int status = (int) cursor.getDouble(cursor
						.getColumnIndex(DownloadDatabase.KEY_DOWNLOADED));
				String title = cursor.getString(cursor
						.getColumnIndex(DownloadDatabase.KEY_TITLE));



				adapter.addAdapterItem(new AdapterItem(id, title, status));
			}
		}
		cursor.close();

		// Setting the new adapter makes the ListView draw its rows again through getView, which
		// stores fresh list positions for the receiver.
		listView.setAdapter(adapter);
	}

	/**
	 * Moves the progress bar of one visible row. listPosition is an adapter position, so it is
	 * shifted by the first visible position to get a child index: with listPosition 6 and first
	 * visible 4, the row is child 2. A row that is off screen, or drawn without a progress bar,
	 * leads to a NullPointerException, which is caught, and that update is lost.
	 */
	public void updateProgress(int listPosition, int progress) {
		try {
			// getChildAt indexes only the views currently attached to the ListView, counted from
			// the first visible position. It returns null when the index is out of that range.
			View item = listView.getChildAt(listPosition - listView.getFirstVisiblePosition());
			ProgressBar pb = (ProgressBar) item
					.findViewById(R.id.milalio_rajni_progressBar1);
			// Sets the bar directly on the visible view. The value is not kept in AdapterItem, so
			// a row that getView draws again later starts from the layout's default progress.
			pb.setProgress(progress);
			adapter.notify();
			adapter.notifyDataSetChanged();
		} catch (NullPointerException e) {
		}
	}

	/**
	 * One list entry. id is the row id, or a fixed marker for headers. text is the text
	 * shown. status is the status code, or 100 for a header.
	 */
	class AdapterItem {
		public int id;
		public String text;
		public int status;

		public AdapterItem(int id, String text, int status) {
			this.id = id;
			this.text = text;
			this.status = status;
		}
	}
	/**
	 * Short toast used for every confirmation on this screen, shown with the activity as context.
	 */
	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	/**
	 * Back leaves this screen for PagerActivity instead of the previous entry in the back stack.
	 * Every other key takes the default path.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(1996609158, alstring.get(alstring.size()-i200)+alint[i200]+1996609158);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1996609158]+1996609158);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(1996609158)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(1996609158, alstring.get(alstring.size()-i200)+alint[i200]+1996609158);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1996609158]+1996609158);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(1996609158)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		if(alint!=null) {
		for(i200=0;i200<alint.length;i200++){
			try{
				alstring.set(1996609158, alstring.get(alstring.size()-i200)+alint[i200]+1996609158);
			}catch(Exception e){}
			for(i201=0;i201<alstring.size();i201++){
				alstring.set(i201, alstring.get(alstring.size()-i201)+alint[1996609158]+1996609158);
				for(i202=0;i202<i200+i201;i202+=2){
					try{
						if(i202==0){
							alstring.set(i202, alstring.get(0)+i200);
						}else{
							alstring.set(i202, alstring.get(1996609158)+i201);
						}
					}catch(Exception e){}
				}
			}
		}
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// PagerActivity is started before finish, so the user lands there. Returning true
			// keeps the default back handling from also running.
			startActivity(new Intent(DownloadActivity.this, PagerActivity.class));

			finish();

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	// Decodes the XOR-obfuscated string stored under the given key.
	static String decrypt(int d) {
    	// Any exception during decoding is swallowed and the method falls through to return null.
    	// new String with a charset name declares UnsupportedEncodingException, which is why this
    	// try is required.
    	try {
			// Keys are checked one after another, and the first match returns. Each key has its
			// own byte array.
			if (d == 612) {
				byte[] s = { 71, 84, 87, 5, 93, 2, 80 };
				// The compound ^= on a byte narrows the result back to byte, so only the low eight
				// bits of d take part; 612 is 0x264, so every byte is combined with 0x64.
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				// The transformed bytes are read as UTF-8 text.
				return new String(s, "UTF-8");
			}
			if (d == 624) {
				byte[] s = { 61, 9, 80, 52, 31, 7, 30, 28, 31, 17, 20, 3 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 735) {
				byte[] s = { -70, -83, -83, -80, -83, -83, -83, -83, -83,
						-83, -83, -83, -83 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 738) {
				byte[] s = { -85, -116, -106, -121, -112, -111, -106, -117,
						-106, -117, -125, -114, -62, -125, -122, -62, -107,
						-125, -111, -62, -116, -115, -106, -62, -112, -121,
						-125, -122, -101, -62, -106, -115, -62, -128, -121,
						-62, -111, -118, -115, -107, -116, -52 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1082) {
				byte[] s = { 95, 72, 72, 85, 72, 72, 72, 72, 72, 72, 72, 72,
						72 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1085) {
				byte[] s = { 116, 83, 73, 88, 79, 78, 73, 84, 73, 84, 92, 81,
						29, 92, 89, 29, 74, 92, 78, 29, 83, 82, 73, 29, 79, 88,
						92, 89, 68, 29, 73, 82, 29, 95, 88, 29, 78, 85, 82, 74,
						83, 19 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1211) {
				byte[] s = { -108, -42, -50, -56, -46, -40, -108 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1222) {
				byte[] s = { -23 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1230) {
				byte[] s = { -107, -112, -81, -29, -76, -113, -29, -108, -2,
						-29, -9, -110, -67, -109 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1233) {
				byte[] s = {};
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1238) {
				byte[] s = { -5, -115 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1249) {
				byte[] s = { -68, -49, -116, -111, -43 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1322) {
				byte[] s = { 110, 69, 93, 68, 70, 69, 75, 78, 10, 101, 90, 94,
						67, 69, 68 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1335) {
				byte[] s = { 101, 82, 90, 88, 65, 82 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1383) {
				byte[] s = { 49, 14, 3, 2, 8, 71, 35, 2, 11, 2, 19, 2, 3 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1396) {
				byte[] s = { 38, 17, 0, 6, 13 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1436) {
				byte[] s = { -83 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1447) {
				byte[] s = { -12, -62, -45, -121, -13, -56, -121, -11, -62,
						-45, -43, -34 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1460) {
				byte[] s = { -9, -43, -38, -41, -47, -40 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1554) {
				byte[] s = { 93, 98, 119, 124, 50, 68, 123, 118, 119, 125 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1557) {
				byte[] s = { 71, 112, 113, 122, 98, 123, 121, 122, 116, 113 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1560) {
				byte[] s = { 92, 125, 116, 125, 108, 125 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1563) {
				byte[] s = { 88, 122, 117, 120, 126, 119 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1593) {
				byte[] s = { 105, 80, 90, 82, 25, 120, 87, 25, 118, 73, 77,
						80, 86, 87 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1644) {
				byte[] s = { 35, 28, 9, 2, 76, 58, 5, 8, 9, 3 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1764) {
				byte[] s = { -95, -106, -106, -117, -106, -60, -88, -117, -123,
						-128, -115, -118, -125, -60, -78, -115, -128, -127,
						-117 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1792) {
				byte[] s = { 68, 101, 108, 101, 116, 101 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1823) {
				byte[] s = { 94, 109, 122, 63, 102, 112, 106, 63, 108, 106,
						109, 122, 63, 102, 112, 106, 63, 104, 126, 113, 107, 63,
						107, 112, 63, 123, 122, 115, 122, 107, 122, 37, 63 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1831) {
				byte[] s = { 7, 24 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1844) {
				byte[] s = { 109, 81, 71 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1914) {
				byte[] s = { 44, 19, 30, 31, 21, 90, 62, 31, 22, 31, 14, 31,
						30 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1927) {
				byte[] s = { -55, -24 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 1961) {
				byte[] s = { -1, -64, -51, -52, -58, -119, -25, -58, -35, -119,
						-19, -52, -59, -52, -35, -52, -51 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 2014) {
				byte[] s = { -116, -69, -70, -79, -87, -80, -78, -79, -65, -70 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 2026) {
				byte[] s = { -37 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 2037) {
				byte[] s = { -90, -112, -127, -43, -95, -102, -43, -89, -112,
						-127, -121, -116 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 2111) {
				byte[] s = { 123, 80, 72, 81, 83, 80, 94, 91, 31, 112, 79, 75,
						86, 80, 81 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 2124) {
				byte[] s = { 30, 41, 33, 35, 58, 41 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 2172) {
				byte[] s = { 42, 21, 24, 25, 19, 92, 56, 19, 11, 18, 16, 19,
						29, 24, 92, 56, 25, 16, 25, 8, 25, 24 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 2185) {
				byte[] s = { -54, -24, -25, -22, -20, -27 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 2292) {
				byte[] s = { -80, -101, -125, -102, -104, -101, -107, -112,
						-44, -69, -124, -128, -99, -101, -102 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 2305) {
				byte[] s = { 82, 117, 110, 113, 33, 69, 110, 118, 111, 109,
						110, 96, 101 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 2427) {
				byte[] s = { 86, 74 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 2438) {
				byte[] s = { -48, -17, -30, -29, -23, -90, -62, -23, -15, -24,
						-22, -23, -25, -30, -90, -43, -14, -23, -10, -10, -29,
						-30 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 2451) {
				byte[] s = { -48, -14, -3, -16, -10, -1 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 2593) {
				byte[] s = { 117, 78, 85, 64, 77, 1, 101, 78, 86, 79, 77, 78,
						64, 69, 82 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 2597) {
				byte[] s = { 31, 5 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 2615) {
				byte[] s = { 99, 88, 67, 86, 91, 23, 115, 88, 64, 89, 91, 88,
						86, 83, 68 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 2619) {
				byte[] s = { 1, 27, 11 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 2690) {
				byte[] s = { -42, -19, -10, -29, -18, -94, -58, -19, -11, -20,
						-18, -19, -29, -26, -15 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 2694) {
				byte[] s = { -68, -90 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 2712) {
				byte[] s = { -52, -9, -20, -7, -12, -72, -36, -9, -17, -10,
						-12, -9, -7, -4, -21 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 2716) {
				byte[] s = { -90, -68, -84 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 2724) {
				byte[] s = { -25, -56, -63, -59, -42, -63, -64, -124, -25,
						-53, -55, -44, -56, -63, -48, -63, -64, -124, -126,
						-59, -55, -44, -97, -124, -30, -59, -51, -56, -63, -64,
						-124, -32, -53, -45, -54, -56, -53, -59, -64, -41 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 3353) {
				byte[] s = { 73, 124, 119, 125, 112, 119, 126, 57, 93, 118,
						110, 119, 117, 118, 120, 125 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 3378) {
				byte[] s = { 116, 91, 92, 91, 65, 90, 87, 86, 18, 118, 93, 69,
						92, 94, 93, 83, 86, 91, 92, 85 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 3404) {
				byte[] s = { 10, 45, 37, 32, 41, 40, 108, 8, 35, 59, 34, 32,
						35, 45, 40, 37, 34, 43 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 3610) {
				byte[] s = { 89, 111, 104, 104, 127, 116, 110, 118, 99, 58, 94,
						117, 109, 116, 118, 117, 123, 126, 115, 116, 125 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 3813) {
				byte[] s = { -75, -128, -117, -127, -116, -117, -126, -59, -95,
						-118, -110, -117, -119, -118, -124, -127 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 4009) {
				byte[] s = { -17, -64, -57, -64, -38, -63, -52, -51, -119, -19,
						-58, -34, -57, -59, -58, -56, -51, -38 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 4206) {
				byte[] s = { 40, 15, 7, 2, 11, 10, 78, 42, 1, 25, 0, 2, 1, 15,
						10 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 4513) {
				byte[] s = { -40, -60, -46 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 4545) {
				byte[] s = { -88, -91 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
			if (d == 4603) {
				byte[] s = { -117, -108, -120 };
				for (int j = 0; j < s.length; j++)
					s[j] ^= d;
				return new String(s, "UTF-8");
			}
		} catch (Exception e) {
		}
		// A key with no matching branch, or a failure above, returns null.
		return null;
	}

}
