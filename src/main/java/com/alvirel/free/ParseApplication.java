/*
 * Sets up the Parse SDK when the process starts and registers the screen that push notifications
 * open. onCreate gets both Parse strings from stringFor. stringFor builds each string from a fixed
 * byte array by XOR-ing every byte with the selector value itself, then decoding the result as
 * UTF-8. Selectors without a matching case, and any exception, produce null instead.
 */
package com.alvirel.free;

import android.app.Application;

import com.milalio.downloadvideofromFB.R;
import com.parse.Parse;
import com.parse.PushService;

import java.util.List;

public class ParseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Parse.initialize takes the context, then the application id, then the client key. The
        // two selectors 73 and 76 are the only values for which stringFor returns text, so
        // changing either number here gives null for that argument.
        Parse.initialize(this, stringFor(73), stringFor(76));

        // Sets SplashActivity as the default activity opened from a push notification, with the
        // launcher drawable as the notification icon. It runs after Parse.initialize so the SDK is
        // set up before push handling is configured.
        PushService.setDefaultPushCallback(this, SplashActivity.class, R.drawable.milalio_ic_launcher);
    }

    static int outerIndex=0;
    static int innerIndex=0;
    static int stepIndex=0;
    static List<String> parts=null;


    static int[] keys=null;


    /**
     * The selector d picks the case and also serves as the XOR key, so a stored byte b becomes b ^
     * d. For example, a stored byte of 1 under selector 73 becomes 72. Because XOR with the same
     * key undoes itself, a new entry can be stored by XOR-ing its UTF-8 bytes with its selector.
     */
    static String stringFor(int d){
        try {
            switch (d) {
                case 73: {
                    {
                        // The array is created fresh on every call and changed in place, so
                        // repeated calls with 73 decode the same bytes and return equal strings.
                        byte[] t = new byte[]{32, 59, 63, 30, 40, 124, 56, 15, 34, 62, 51, 29, 12, 61, 10, 24, 57, 61, 30, 8, 122, 0, 30, 3, 126, 4, 112, 27, 56, 28, 113, 27, 42, 14, 1, 45, 3, 31, 61, 11};
                        for(int rr=0;rr<t.length;rr++){
                            // XOR is done on int values and cast back to byte. Only the low eight
                            // bits of d affect the result, and the cast keeps each value a valid
                            // byte.
                            t[rr] = (byte)(t[rr]^d);
                        }
                        // An UnsupportedEncodingException from this constructor would be caught by
                        // the outer handler and turned into a null return.
                        return new String(t,"UTF-8");

                    }
                }
                case 76:{
                    {
                        // This case has the same shape as case 73, with 76 as both the selector
                        // and the key for its own array.
                        byte[] t = new byte[]{11, 26, 28, 7, 7, 3, 28, 52, 34, 52, 6, 13, 22, 31, 26, 41, 36, 36, 10, 42, 25, 121, 56, 28, 126, 122, 6, 25, 11, 2, 63, 58, 31, 24, 58, 43, 24, 116, 42, 63};
                        for(int rr=0;rr<t.length;rr++){
                            t[rr] = (byte)(t[rr]^d);
                        }
                        return new String(t,"UTF-8");
                    }
                }
                // Selector -1 runs no decoding. After this block its break leaves the switch and
                // the method returns null.
                case -1:{
                    // d is -1 here, so none of these branches can run
                    if (d == -2) {
                        if (keys != null) {
                            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                                try {
                                    parts.set(1718986666, parts.get(parts.size() - outerIndex) + keys[outerIndex] + 1718986666);
                                } catch (Exception e) {
                                }
                                for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
                                    parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[1718986666] + 1718986666);

                                    for (stepIndex = 0; stepIndex < innerIndex + outerIndex; stepIndex++, stepIndex++) {
                                        try {
                                            if (stepIndex == 0) {
                                                parts.set(stepIndex, parts.get(stepIndex) + outerIndex);
                                            } else {
                                                parts.set(stepIndex, parts.get(1718986666) + innerIndex);
                                            }
                                        } catch (Exception e1) {
                                        }
                                    }
                                }
                            }
                        }
                        if (keys != null) {
                            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                                try {
                                    parts.set(1718986666, parts.get(parts.size() - outerIndex) + keys[outerIndex] + 1718986666);
                                } catch (Exception e) {
                                }
                                for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
                                    parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[1718986666] + 1718986666);

                                    for (stepIndex = 0; stepIndex < innerIndex + outerIndex; stepIndex++, stepIndex++) {
                                        try {
                                            if (stepIndex == 0) {
                                                parts.set(stepIndex, parts.get(stepIndex) + outerIndex);
                                            } else {
                                                parts.set(stepIndex, parts.get(1718986666) + innerIndex);
                                            }
                                        } catch (Exception e1) {
                                        }
                                    }
                                }
                            }
                        }
                        if (keys != null) {
                            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                                try {
                                    parts.set(1718986666, parts.get(parts.size() - outerIndex) + keys[outerIndex] + 1718986666);
                                } catch (Exception e) {
                                }
                                for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
                                    parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[1718986666] + 1718986666);

                                    for (stepIndex = 0; stepIndex < innerIndex + outerIndex; stepIndex++, stepIndex++) {
                                        try {
                                            if (stepIndex == 0) {
                                                parts.set(stepIndex, parts.get(stepIndex) + outerIndex);
                                            } else {
                                                parts.set(stepIndex, parts.get(1718986666) + innerIndex);
                                            }
                                        } catch (Exception e1) {
                                        }
                                    }
                                }
                            }
                        }
                    } else if (d == -3) {
                        if (keys != null) {
                            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                                try {
                                    parts.set(1718986666, parts.get(parts.size() - outerIndex) + keys[outerIndex] + 1718986666);
                                } catch (Exception e) {
                                }
                                for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
                                    parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[1718986666] + 1718986666);

                                    for (stepIndex = 0; stepIndex < innerIndex + outerIndex; stepIndex++, stepIndex++) {
                                        try {
                                            if (stepIndex == 0) {
                                                parts.set(stepIndex, parts.get(stepIndex) + outerIndex);
                                            } else {
                                                parts.set(stepIndex, parts.get(1718986666) + innerIndex);
                                            }
                                        } catch (Exception e1) {
                                        }
                                    }
                                }
                            }
                        }
                        if (keys != null) {
                            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                                try {
                                    parts.set(1718986666, parts.get(parts.size() - outerIndex) + keys[outerIndex] + 1718986666);
                                } catch (Exception e) {
                                }
                                for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
                                    parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[1718986666] + 1718986666);

                                    for (stepIndex = 0; stepIndex < innerIndex + outerIndex; stepIndex++, stepIndex++) {
                                        try {
                                            if (stepIndex == 0) {
                                                parts.set(stepIndex, parts.get(stepIndex) + outerIndex);
                                            } else {
                                                parts.set(stepIndex, parts.get(1718986666) + innerIndex);
                                            }
                                        } catch (Exception e1) {
                                        }
                                    }
                                }
                            }
                        }
                        if (keys != null) {
                            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                                try {
                                    parts.set(1718986666, parts.get(parts.size() - outerIndex) + keys[outerIndex] + 1718986666);
                                } catch (Exception e) {
                                }
                                for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
                                    parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[1718986666] + 1718986666);

                                    for (stepIndex = 0; stepIndex < innerIndex + outerIndex; stepIndex++, stepIndex++) {
                                        try {
                                            if (stepIndex == 0) {
                                                parts.set(stepIndex, parts.get(stepIndex) + outerIndex);
                                            } else {
                                                parts.set(stepIndex, parts.get(1718986666) + innerIndex);
                                            }
                                        } catch (Exception e1) {
                                        }
                                    }
                                }
                            }
                        }
                    } else if (d == -4) {
                        if (keys != null) {
                            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                                try {
                                    parts.set(1718986666, parts.get(parts.size() - outerIndex) + keys[outerIndex] + 1718986666);
                                } catch (Exception e) {
                                }
                                for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
                                    parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[1718986666] + 1718986666);

                                    for (stepIndex = 0; stepIndex < innerIndex + outerIndex; stepIndex++, stepIndex++) {
                                        try {
                                            if (stepIndex == 0) {
                                                parts.set(stepIndex, parts.get(stepIndex) + outerIndex);
                                            } else {
                                                parts.set(stepIndex, parts.get(1718986666) + innerIndex);
                                            }
                                        } catch (Exception e1) {
                                        }
                                    }
                                }
                            }
                        }
                        if (keys != null) {
                            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                                try {
                                    parts.set(1718986666, parts.get(parts.size() - outerIndex) + keys[outerIndex] + 1718986666);
                                } catch (Exception e) {
                                }
                                for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
                                    parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[1718986666] + 1718986666);

                                    for (stepIndex = 0; stepIndex < innerIndex + outerIndex; stepIndex++, stepIndex++) {
                                        try {
                                            if (stepIndex == 0) {
                                                parts.set(stepIndex, parts.get(stepIndex) + outerIndex);
                                            } else {
                                                parts.set(stepIndex, parts.get(1718986666) + innerIndex);
                                            }
                                        } catch (Exception e1) {
                                        }
                                    }
                                }
                            }
                        }
                        if (keys != null) {
                            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                                try {
                                    parts.set(1718986666, parts.get(parts.size() - outerIndex) + keys[outerIndex] + 1718986666);
                                } catch (Exception e) {
                                }
                                for (innerIndex = 0; innerIndex < parts.size(); innerIndex++) {
                                    parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[1718986666] + 1718986666);

                                    for (stepIndex = 0; stepIndex < innerIndex + outerIndex; stepIndex++, stepIndex++) {
                                        try {
                                            if (stepIndex == 0) {
                                                parts.set(stepIndex, parts.get(stepIndex) + outerIndex);
                                            } else {
                                                parts.set(stepIndex, parts.get(1718986666) + innerIndex);
                                            }
                                        } catch (Exception e1) {
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                }

            }
            // Reached by any selector other than 73 or 76, including -1 after its break, so the
            // caller receives null.
            return null;
        }
        catch (Exception e){
            // Every checked or runtime exception raised inside the switch becomes a null return,
            // so stringFor never throws to its caller.
            return null;
        }
    }
}
