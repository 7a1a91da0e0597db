// Stand-in for the Parse SDK's analytics: it keeps the last app-open intent and sends nothing.
package com.parse;

import android.content.Intent;

public class ParseAnalytics {
	static Intent lastAppOpened;

	/**
	 * Only stored; the real call reports an app-open event.
	 */
	public static void trackAppOpened(Intent intent) {
		lastAppOpened = intent;
	}
}
