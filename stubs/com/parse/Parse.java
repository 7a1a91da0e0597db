// Stand-in for the Parse SDK (no served version has these members): it keeps the keys it is
// given and sends nothing anywhere.
package com.parse;

import android.content.Context;

public class Parse {
	static Context applicationContext;
	static String applicationId;
	static String clientKey;

	/**
	 * Only stores its arguments; the real SDK also sets up its services.
	 */
	public static void initialize(Context context, String applicationId, String clientKey) {
		Parse.applicationContext = context.getApplicationContext();
		Parse.applicationId = applicationId;
		Parse.clientKey = clientKey;
	}
}
