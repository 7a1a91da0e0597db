/*
 * Decides where the app goes on launch. With a network connection it records the open with Parse
 * analytics, reads a JSON string from the launch intent's extras and takes a link from it. It then
 * opens that link in another app, or a second address if no app can handle the first. Any failure
 * along the way sends the user to PagerActivity instead. Without a connection it shows a dialog
 * that either opens the system settings or closes the activity. Every key, address and label is
 * built at runtime by decode from fixed seed numbers, and scramble runs between steps over shared
 * static state.
 */
package com.alvirel.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.milalio.downloadvideofromFB.R;
import com.parse.ParseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {

    NetworkChecker checker;
    ArrayList<HashMap<String, String>> items;
    ArrayList<HashMap<String, String>> slide;
    /**
     * Holds the link read from the JSON payload. It stays null when the payload cannot be parsed,
     * and the later equals call then throws, so the outer catch routes to PagerActivity.
     */
    String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milalio_activity_splash);
        // This connectivity check is the only branch between the link-handling path and the
        // settings dialog.
        NetworkChecker networkChecker = new NetworkChecker(getApplicationContext());
        scramble(1622850008);
        scramble(1622850008);
        scramble(1622850008);

        if (networkChecker.isConnectingToInternet()) {
            //Parse Analytics only when network connection is available
            ParseAnalytics.trackAppOpened(getIntent());

            Intent i = getIntent();
            // Extras are null when the activity is launched without any. getString then throws,
            // and the outer catch sends the user to PagerActivity.
            Bundle extras = i.getExtras();
            try {
                // read the JSON payload from the launch extras
                String data = extras.getString(decode(419));
                try {
                    // A parse failure is only logged, so control goes on with url unchanged.
                    JSONObject jsonData = new JSONObject(data);
                    url = jsonData.getString(decode(449));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                scramble(352241043);
                if (!url.equals(decode(483))) {
                    // The URI is the decoded prefix with the link from the payload appended
                    // directly, with no separator added.
                    Uri uri = Uri.parse(decode(499) + url);
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                    // NO_HISTORY keeps the opened screen off the back stack once the user leaves
                    // it. CLEAR_WHEN_TASK_RESET marks it to be cleared when the task is reset.
                    viewIntent
                            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                                    | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
                                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(viewIntent);
                        // Finishing here means pressing back never returns to the splash screen.
                        finish();
                    } catch (ActivityNotFoundException anfe) {
                        // nothing handles the first link, so fall back to the second address
                        Intent fallbackIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(decode(594)
                                        + url));
                        // This second launch has no guard of its own. If it also finds no handler,
                        // the exception reaches the outer catch and the user lands on
                        // PagerActivity.
                        startActivity(fallbackIntent);
                        finish();
                    }

                } else {
                    // an empty link has nothing to open, so go to the home page
                    startActivity(new Intent(this, PagerActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }
            } catch (Exception e) {
                // This catch-all covers missing extras, a null url and a failed fallback launch.
                // Every error on the online path ends on the home screen with the splash finished.
                Intent i2 = new Intent(this, PagerActivity.class);
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i2);
                finish();
            }
        } else {
            // This is the offline path: the user must act before anything else happens.
            scramble(1327938812);
            // offer to open the settings

            AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(
                    SplashActivity.this);
            myAlertDialog.setMessage(decode(704));
            // Because the dialog is not cancelable, back or an outside tap cannot dismiss it, so
            // one of the two buttons must be chosen.
            myAlertDialog.setCancelable(false)
                    .setPositiveButton(decode(717),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                    dialog.dismiss();
                                    // to go to Settings
                                    startActivityForResult(new Intent(
                                            "android.settings.SETTINGS"), 0);
                                    SplashActivity.this.finish();
                                }
                            });
            myAlertDialog.setNegativeButton(decode(786),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining closes the splash screen without opening anything else.
                            SplashActivity.this.finish();
                        }
                    });
            AlertDialog alert = myAlertDialog.create();
            alert.show();
        }
    }

    /**
     * Loop indices and data for scramble. Being static, they are shared by every instance and
     * every call rather than kept per activity.
     */
    static int counter = 0;
    static int count = 0;
    static int muchCount = 0;
    static List<String> retrieve = null;
    static int[] offsets = null;
    /**
     * These constants are decoded once, when the class is initialized. decode is static and
     * returns the same string for the same seed every time.
     */
    public static final String _PART_A = decode(199);
    public static final String _PART_B = decode(214);
    public static final String _PART_C = decode(229);
    public static final String _PART_D = decode(244);
    public static final String _PART_E = decode(259);
    public static final String _PART_F = decode(274);
    public static final String _PART_G = decode(289);

    // rewrites the retrieved entries when offsets have been set
    static void scramble(int slot) {
        // When offsets is null the method returns without touching retrieve. Otherwise the outer
        // loop runs once per entry in offsets.
        if (offsets != null) {
            counter = 0;
            while (counter < offsets.length) {
                try {
                    // With counter 0 the read index is retrieve.size(), one past the end. get then
                    // throws and the empty catch skips the write. Any slot outside the list is
                    // skipped the same way.
                    retrieve.set(slot, String.valueOf(retrieve.get(retrieve.size() - counter))
                            + offsets[counter] + slot);
                } catch (Exception e) {
                }
                count = 0;
                while (count < retrieve.size()) {
                    retrieve.set(count, String.valueOf(retrieve.get(retrieve.size() - count))
                            + offsets[slot] + slot);
                    muchCount = 0;
                    // muchCount rises by two each pass, so only even indices below counter + count
                    // are rewritten. Index 0 gets counter appended, and other indices get the
                    // entry at slot with count appended.
                    while (muchCount < counter + count) {
                        try {
                            if (muchCount == 0) {
                                // Failures here are swallowed so that the inner loop keeps running
                                // for the remaining indices.
                                retrieve.set(muchCount, String.valueOf(retrieve.get(0)) + counter);
                            } else {
                                retrieve.set(muchCount, String.valueOf(retrieve.get(slot)) + count);
                            }
                        } catch (Exception e) {
                        }
                        muchCount++;
                        muchCount++;
                    }
                    count++;
                }
                counter++;
            }
        }
    }

    /**
     * decode maps a seed to a string by XOR-ing each byte of that seed's fixed array with the seed
     * and reading the result as UTF-8. The compound ^= works in int and then narrows to byte, so
     * only the low eight bits of the seed take effect: for example, 499 acts as 243 and 786 acts
     * as 18. Seeds -2 to -4 return null at once. Seed -1 and any other seed without a branch fall
     * through and return null.
     */
    static String decode(int seed) {
        String result = null;
        if(seed == -1){

        }
        else if(seed == -2){
            return null;
        }
        else if(seed == -3){
            return null;
        }
        else if(seed == -4){
            return null;
        }
        try {
            if(seed == 199){
                byte[] shuffle = new byte[]{-90, -73, -73};
                for (int i = 0; i < shuffle.length; i++) {
                    // Each byte is changed in place, so the array holds the decoded bytes once the
                    // loop ends.
                    shuffle[i] ^= seed;
                }
                result = new String(shuffle, "UTF-8");
            }else if(seed == 214){
                byte[] shuffle = new byte[]{-73, -90, -90, -72, -73, -69, -77};
                for (int i = 0; i < shuffle.length; i++) {
                    shuffle[i] ^= seed;
                }
                result = new String(shuffle, "UTF-8");
            }else if(seed == 229){
                byte[] shuffle = new byte[]{-116, -120, -124, -126, -128};
                for (int i = 0; i < shuffle.length; i++) {
                    shuffle[i] ^= seed;
                }
                result = new String(shuffle, "UTF-8");
            }else if(seed == 244){
                byte[] shuffle = new byte[]{-104, -99, -102, -97};
                for (int i = 0; i < shuffle.length; i++) {
                    shuffle[i] ^= seed;
                }
                result = new String(shuffle, "UTF-8");
            }else if(seed == 259){
                byte[] shuffle  = new byte[]{112, 111, 106, 103, 102};
                for (int i = 0; i < shuffle.length; i++) {
                    shuffle[i] ^= seed;
                }
                result = new String(shuffle, "UTF-8");
            }else if(seed == 274){
                byte[] shuffle  = new byte[]{96, 125, 103, 124, 118};
                for (int i = 0; i < shuffle.length; i++) {
                    shuffle[i] ^= seed;
                }
                result = new String(shuffle, "UTF-8");
            }else if(seed == 289){
                byte[] shuffle  = new byte[]{84, 81, 69, 64, 85, 68};
                for (int i = 0; i < shuffle.length; i++) {
                    shuffle[i] ^= seed;
                }
                result = new String(shuffle, "UTF-8");
            }else if(seed == 419){
                byte[] shuffle  = new byte[]{-64, -52, -50, -115, -45, -62, -47, -48, -58, -115, -25, -62, -41, -62};
                for (int i = 0; i < shuffle.length; i++) {
                    shuffle[i] ^= seed;
                }
                result = new String(shuffle, "UTF-8");
            }else if(seed == 449){
                byte[] shuffle  = new byte[]{-79, -86, -90};
                for (int i = 0; i < shuffle.length; i++) {
                    shuffle[i] ^= seed;
                }
                result = new String(shuffle, "UTF-8");
            }else if(seed == 483){
                byte[] shuffle  = new byte[]{};
                for (int i = 0; i < shuffle.length; i++) {
                    shuffle[i] ^= seed;
                }
                result = new String(shuffle, "UTF-8");
            }else if(seed == 499){
                byte[] shuffle  = new byte[]{-98, -110, -127, -104, -106, -121, -55, -36,
                        -36, -105, -106, -121, -110, -102, -97, -128, -52, -102, -105,
                        -50};
                for (int i = 0; i < shuffle.length; i++) {
                    shuffle[i] ^= seed;
                }
                result = new String(shuffle, "UTF-8");
            }else if(seed == 594){
                byte[] shuffle  = new byte[]{58,38,38,34,104,125,125,34,62,51,43,124,53,61,61,53,62,55,124,49,61,63,125,33,38,61,32,55,125,51,34,34,33,125,54,55,38,51,59,62,33,109,59,54,111};
                for (int i = 0; i < shuffle.length; i++) {
                    shuffle[i] ^= seed;
                }
                result = new String(shuffle, "UTF-8");
            }else if(seed == 704){
                byte[] shuffle  = new byte[]{-108,-88,-87,-77,-32,-127,-80,-80,-32,-110,-91,-79,-75,-87,-78,-91,-77,-32,-119,-82,-76,-91,-78,-82,-91,-76,-32,-125,-81,-82,-82,-91,-93,-76,-87,-81,-82,-18,-32,-112,-84,-91,-95,-77,-91,-32,-125,-81,-82,-82,-91,-93,-76,-32,-76,-81,-32,-105,-81,-78,-85,-87,-82,-89,-32,-119,-82,-76,-91,-78,-82,-91,-76,-32,-125,-81,-82,-82,-91,-93,-76,-87,-81,-82,-31};
                for (int i = 0; i < shuffle.length; i++) {
                    shuffle[i] ^= seed;
                }
                result = new String(shuffle, "UTF-8");
            }else if(seed == 717){
                byte[] shuffle  = new byte[]{-126, -122};
                for (int i = 0; i < shuffle.length; i++) {
                    shuffle[i] ^=  seed;
                }
                result = new String(shuffle, "UTF-8");
            }else if(seed == 786){
                byte[] shuffle  = new byte[]{81, 115, 124, 113, 119, 126};
                for (int i = 0; i < shuffle.length; i++) {
                    shuffle[i] ^= seed;
                }
                result = new String(shuffle, "UTF-8");
            }
        } catch (Exception e) {
            // an unsupported encoding leaves the result null
        }
        // Callers receive null for any seed that matched no branch. onCreate passes decoded values
        // straight into getString, Uri.parse and the dialog builder.
        return result;
    }

}
