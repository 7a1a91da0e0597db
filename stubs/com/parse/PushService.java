// Stand-in for the Parse SDK's push service: it keeps the default callback and receives no pushes.
package com.parse;

import android.app.Activity;
import android.content.Context;

public class PushService {
	static Class<? extends Activity> defaultCallback;
	static int defaultIcon;

	/**
	 * Only stored; the real call registers the activity that push notifications open.
	 */
	public static void setDefaultPushCallback(Context context, Class<? extends Activity> cls, int icon) {
		defaultCallback = cls;
		defaultIcon = icon;
	}
}
