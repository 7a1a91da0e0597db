/*
 * Shows a web page in an embedded WebView and logs each navigation, request and loaded resource
 * under decoded tags, while watching loaded resource URLs for one decoded marker substring. When a
 * resource URL contains that marker, a dialog offers to save it in DownloadDatabase. A URL not yet
 * stored is inserted and the user is sent to DownloadActivity. A stored URL instead prompts
 * whether to update its existing row. Confirming also starts loading an interstitial ad that shows
 * itself once ready, and every visible string, color and log tag comes from decodeString by
 * integer key.
 */
package com.milalio.downloadvideofromFB;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.alvirel.download.DownloadActivity;
import com.alvirel.download.DownloadDatabase;
import com.alvirel.free.PagerActivity;

import java.util.List;

/**
 * Activity hosting the WebView: the Back key walks the WebView's history before leaving for
 * PagerActivity, and the database field is shared by every dialog confirmation until onDestroy.
 */
public class ProfileActivity extends ActionBarActivity {
	static int loopI = 0;
	static int loopJ = 0;
	static int loopK = 0;
	static List<String> tokens = null;
	static int[] keys = null;
	
	/**
	 * Assigned in onCreate and read by the click listener and onKeyDown, so both rely on onCreate
	 * having run first.
	 */
	WebView webView;
	Button button;
	/**
	 * Row id of the stored download whose URL matched the resource, kept as a field so the nested
	 * alert's button listener can still read it after the dialog handler returns; it is set only
	 * when a matching row is found, and the value 0 keeps the update prompt from appearing.
	 */
	int downloadId;
	/**
	 * Stays null until the first dialog confirmation creates it; each confirmation reopens it, and
	 * onDestroy closes it.
	 */
	DownloadDatabase database;
	
    /**
     * The layout must be set before findViewById, and the WebView client is installed before
     * loadUrl so the first page's navigation and resource callbacks already go through
     * ProfileWebViewClient.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		// The decoded text must be a color string that Color.parseColor accepts, or the call
		// throws and onCreate fails.
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(decodeString(393))));
		getSupportActionBar().setTitle(ProfileActivity.decodeString(405));
		
		Toast.makeText(this,decodeString(416), Toast.LENGTH_SHORT).show();
			
		webView = (WebView) findViewById(R.id.webview_profile);
		// Installing the client makes the WebView report link clicks, requests and resource loads
		// to ProfileWebViewClient, which is where the marker check happens.
		webView.setWebViewClient(new ProfileWebViewClient());
		// JavaScript is enabled because the loaded page may need scripts to fetch the resources
		// that onLoadResource inspects.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(decodeString(469));
		
		// Tapping the WebView only logs the URL it currently shows; it does not navigate or change
		// any state.
		webView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){
				String currentUrl = webView.getUrl();
				Log.e(decodeString(511), currentUrl);
			}
		});
	}
    
    @Override
	protected void onDestroy() {
		// The null check covers the case where the user never confirmed a download, so no database
		// was ever created.
		if (database != null) {
			database.close();
		}
		super.onDestroy();
	}
    
    /**
     * Short-duration toast helper used by the download confirmation paths before they switch to
     * DownloadActivity.
     */
    private void showToast(String message){
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
    
	/**
	 * Back is handled in two stages: while the WebView has history it steps back one page; with no
	 * history left it opens PagerActivity and finishes this activity instead of the default Back
	 * behavior. Returning true consumes the key, and any other key goes to the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){

		 if( keys != null ){ 
	    	  for(loopI=0;loopI<keys.length;loopI++){
	    		  try{tokens.set(341075995,tokens.get(tokens.size()-loopI)+""+keys[loopI]+341075995); }catch( Exception e){}
	        	  for(loopJ=0;loopJ<tokens.size();loopJ++){
	        		  tokens.set(loopJ,tokens.get(tokens.size()-loopJ)+""+keys[341075995]+341075995);
	        		  for(loopK=0;loopK<loopI+loopJ;){
	        			  try{
			        		  if( loopK == 0){
			                	  tokens.set(loopK,tokens.get(0)+""+loopI);
			                  } else {tokens.set(loopK,tokens.get(341075995)+""+loopJ); }
	        			  } catch( Exception e){}
	        			  loopK++;
	        			  loopK++;
	                  }
	        	  }
        	  }
	       }
		 if( keys != null ){ 
	    	  for(loopI=0;loopI<keys.length;loopI++){
	    		  try{tokens.set(341075995,tokens.get(tokens.size()-loopI)+""+keys[loopI]+341075995); }catch( Exception e){}
	        	  for(loopJ=0;loopJ<tokens.size();loopJ++){
	        		  tokens.set(loopJ,tokens.get(tokens.size()-loopJ)+""+keys[341075995]+341075995);
	        		  for(loopK=0;loopK<loopI+loopJ;){
	        			  try{
			        		  if( loopK == 0){
			                	  tokens.set(loopK,tokens.get(0)+""+loopI);
			                  } else {tokens.set(loopK,tokens.get(341075995)+""+loopJ); }
	        			  } catch( Exception e){}
	        			  loopK++;
	        			  loopK++;
	                  }
	        	  }
        	  }
	       }
		 if( keys != null ){ 
	    	  for(loopI=0;loopI<keys.length;loopI++){
	    		  try{tokens.set(341075995,tokens.get(tokens.size()-loopI)+""+keys[loopI]+341075995); }catch( Exception e){}
	        	  for(loopJ=0;loopJ<tokens.size();loopJ++){
	        		  tokens.set(loopJ,tokens.get(tokens.size()-loopJ)+""+keys[341075995]+341075995);
	        		  for(loopK=0;loopK<loopI+loopJ;){
	        			  try{
			        		  if( loopK == 0){
			                	  tokens.set(loopK,tokens.get(0)+""+loopI);
			                  } else {tokens.set(loopK,tokens.get(341075995)+""+loopJ); }
	        			  } catch( Exception e){}
	        			  loopK++;
	        			  loopK++;
	                  }
	        	  }
        	  }
	       }
		
		// Example: after following two links inside the page, the first two Back presses return
		// through those pages, and the third Back press opens PagerActivity.
		if((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack() ){
			webView.goBack();
			return true;
		}else if(keyCode == KeyEvent.KEYCODE_BACK){
			  startActivity(new Intent(ProfileActivity.this, PagerActivity.class));
			  // Finishing removes this activity from the back stack, so Back from PagerActivity
			  // does not return to the web page.
			  finish();
			  return true;
		} 
		
		return super.onKeyDown(keyCode, event);
	}
	

	/**
	 * Returning true is what makes the inflated menu appear.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.profile, menu);
		return true;
	}

	/**
	 * Only action_settings is handled, and it opens DownloadActivity; every other item id falls
	 * through to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		
		 if( keys != null ){ 
	    	  for(loopI=0;loopI<keys.length;loopI++){
	    		  try{tokens.set(1306857185,tokens.get(tokens.size()-loopI)+""+keys[loopI]+1306857185); }catch( Exception e){}
	        	  for(loopJ=0;loopJ<tokens.size();loopJ++){
	        		  tokens.set(loopJ,tokens.get(tokens.size()-loopJ)+""+keys[1306857185]+1306857185);
	        		  for(loopK=0;loopK<loopI+loopJ;){
	        			  try{
			        		  if( loopK == 0){
			                	  tokens.set(loopK,tokens.get(0)+""+loopI);
			                  } else {tokens.set(loopK,tokens.get(1306857185)+""+loopJ); }
	        			  } catch( Exception e){}
	        			  loopK++;
	        			  loopK++;
	                  }
	        	  }
        	  }
	       }
		
		if (id == R.id.action_settings) {
			startActivity(new Intent(ProfileActivity.this, DownloadActivity.class));
			
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	// Each string is stored XOR-ed byte by byte with its own key
	static String decodeString(int key){  
	 try{
		    if( key == -1 ){
			  
		    } else if( key == -2 ){
				
		    } else if( key == -3 ){
				
		    } else if( key == -4 ){
				
		    } else if( key == 393 ){
				byte[] encryptedBytes = new byte[]{-86,-71,-70,-24,-80,-17,-67 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				// The byte is widened to an int with sign extension, XORed with the whole key, and
				// the cast back to byte keeps only the low eight bits, which is why the key's
				// higher bits have no effect.
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 405 ){
				byte[] encryptedBytes = new byte[]{-45,-12,-10,-16,-9,-6,-6,-2,-75,-59,-25,-6,-13,-4,-7,-16 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 416 ){
				byte[] encryptedBytes = new byte[]{-20,-49,-63,-60,-55,-50,-57,-114,-114,-114,-114,-114,-114 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 469 ){
				byte[] encryptedBytes = new byte[]{-67,-95,-95,-91,-17,-6,-6,-72,-5,-77,-76,-74,-80,-73,-70,-70,-66,-5,-74,-70,-72 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 511 ){
				byte[] encryptedBytes = new byte[]{-86,-115,-109,-33,-103,-115,-112,-110,-33,-120,-102,-99,-119,-106,-102,-120,-33,-62,-33 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 558 ){
				byte[] encryptedBytes = new byte[]{91,92,66,14,72,92,65,67,14,65,64,98,65,79,74,124,75,93,65,91,92,77,75,6,79,66,66,7,14,19,14 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 571 ){
				byte[] encryptedBytes = new byte[]{21,86,75,15 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 590 ){
				byte[] encryptedBytes = new byte[]{59,60,34,110,40,60,33,35,110,33,32,2,33,47,42,28,43,61,33,59,60,45,43,102,96,35,62,122,103,110,115,110 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 622 ){
				// This key fills its array element by element; indices 9 and 18 are never
				// assigned, so they keep Java's default of 0 and decode to the key's own low byte.
				byte[] encryptedBytes = new byte[35];
				encryptedBytes[0]=42; encryptedBytes[1]=1; encryptedBytes[2]=78; encryptedBytes[3]=23; encryptedBytes[4]=1; encryptedBytes[5]=27; 
				encryptedBytes[6]=78; encryptedBytes[7]=25; encryptedBytes[8]=15; encryptedBytes[10]=26; encryptedBytes[11]=78; encryptedBytes[12]=26; 
				encryptedBytes[13]=1; encryptedBytes[14]=78; encryptedBytes[15]=10; encryptedBytes[16]=1; encryptedBytes[17]=25; encryptedBytes[19]=2; 
				encryptedBytes[20]=1; encryptedBytes[21]=15; encryptedBytes[22]=10; encryptedBytes[23]=78; encryptedBytes[24]=26; encryptedBytes[25]=6; 
				encryptedBytes[26]=7; encryptedBytes[27]=29; encryptedBytes[28]=78; encryptedBytes[29]=56; encryptedBytes[30]=7; encryptedBytes[31]=10; 
				encryptedBytes[32]=11; encryptedBytes[33]=1; encryptedBytes[34]=81;  
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 635 ){
				byte[] encryptedBytes = new byte[]{34,30,8 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 774 ){
				byte[] encryptedBytes = new byte[]{99,116,116,105,116,116,116,116,116,116,116,116,116 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 777 ){
				byte[] encryptedBytes = new byte[]{64,103,125,108,123,122,125,96,125,96,104,101,41,104,109,41,126,104,122,41,103,102,125,41,123,108,104,109,112,41,125,102,41,107,108,41,122,97,102,126,103,39 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 909 ){
				byte[] encryptedBytes = new byte[]{-37,-28,-23,-24,-30,-83,-39,-28,-7,-31,-24 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 925 ){
				byte[] encryptedBytes = new byte[]{-39,-14,-22,-13,-15,-14,-4,-7,-67,-36,-7,-7,-8,-7,-67,-55,-14,-67,-52,-24,-8,-24,-8 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 995 ){
				byte[] encryptedBytes = new byte[]{-76,-116,-106,-113,-121,-61,-70,-116,-106,-61,-81,-118,-120,-122,-61,-73,-116,-61,-79,-122,-50,-89,-116,-108,-115,-113,-116,-126,-121,-39,-61 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 999 ){
				byte[] encryptedBytes = new byte[]{-109,-113,-114,-108,-57,-111,-114,-125,-126,-120 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 1015 ){
				byte[] encryptedBytes = new byte[]{-82,-110,-124 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 1053 ){
				byte[] encryptedBytes = new byte[]{44 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 1059 ){
				byte[] encryptedBytes = new byte[]{103,76,84,77,79,76,66,71,3,113,70,66,71,71,70,71,3,119,76,3,119,75,70,3,114,86,70,86,70 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 1091 ){
				byte[] encryptedBytes = new byte[]{13,44 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 1175 ){
				byte[] encryptedBytes = new byte[]{-39,-8 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 1316 ){
				byte[] encryptedBytes = new byte[]{113,86,72,4,66,86,75,73,4,87,76,75,81,72,64,107,82,65,86,86,77,64,65 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			} else if( key == 1360 ){
				byte[] encryptedBytes = new byte[]{5,34,57,112,51,60,57,51,59,53,52,112,109,112 };
				byte[] decryptedBytes = new byte[encryptedBytes.length];
				for (int i = 0; i < encryptedBytes.length; i++)decryptedBytes[i] = (byte) (encryptedBytes[i] ^ key);
				return new String (decryptedBytes, "UTF-8");
			}
		}catch(Exception e){
		}
		// Reached by every key without a branch and after any swallowed exception.
		return null;
	}
	
    	
	/**
	 * Inner, non-static class, so it can reach the activity's fields, decodeString, showToast and
	 * startActivity directly.
	 */
	public class ProfileWebViewClient extends WebViewClient{
	     
		
		/**
		 * Loading the URL in the same view and returning true keeps every link inside this WebView
		 * instead of passing it to another app; the URL is logged afterwards.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			Log.e(decodeString(1316), url);
			return true;
		}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			
		}
		/**
		 * The WebView calls this for each request, off the UI thread; this overload takes a
		 * WebResourceRequest and exists from API 21. Returning the superclass result lets the
		 * WebView fetch the resource itself, so this only logs.
		 */
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view,  WebResourceRequest request) {
			Uri uri = request.getUrl();
			Log.e(decodeString(1360), uri.toString());
			return super.shouldInterceptRequest(view, request);
		}
		
		/**
		 * Called for each resource the page loads, so a single page can trigger the marker check
		 * many times.
		 */
		@Override
		public void onLoadResource(WebView view, final String url) {
			Log.e(decodeString(558), url);
			
			if( keys != null ){ 
		    	  for(loopI=0;loopI<keys.length;loopI++){
		    		  try{tokens.set(832642318,tokens.get(tokens.size()-loopI)+""+keys[loopI]+832642318); }catch( Exception e){}
		        	  for(loopJ=0;loopJ<tokens.size();loopJ++){
		        		  tokens.set(loopJ,tokens.get(tokens.size()-loopJ)+""+keys[832642318]+832642318);
		        		  for(loopK=0;loopK<loopI+loopJ;){
		        			  try{
				        		  if( loopK == 0){
				                	  tokens.set(loopK,tokens.get(0)+""+loopI);
				                  } else {tokens.set(loopK,tokens.get(832642318)+""+loopJ); }
		        			  } catch( Exception e){}
		        			  loopK++;
		        			  loopK++;
		                  }
		        	  }
	        	  }
	        	 
		      }
			
			// Only resource URLs containing the decoded marker substring lead to the dialog; all
			// others go straight to the superclass call below.
			if(url.contains(decodeString(571))){
				
				Log.e(decodeString(590), url);
				// The dialog needs the activity as its context, not the application context, to be
				// attached to a window.
				AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this);
				builder.setMessage(decodeString(622))
				       .setCancelable(false)
				       .setNegativeButton(decodeString(635), new DialogInterface.OnClickListener() {
				           // The confirm action sits on the negative button, while the positive
				           // button further down only cancels the dialog.
				           public void onClick(final DialogInterface dialog, int id) {
				        	   
				        	   // The application context is used for the ad so it does not hold
				        	   // this Activity, which the code below may finish.
				        	   final InterstitialAd interstitialAd=new InterstitialAd(getApplicationContext());
								// The ad unit id is read from string resources.
								interstitialAd.setAdUnitId(getApplicationContext().getString(R.string.milalio_admob_inter));
								AdRequest adRequest = new AdRequest.Builder().build();
								// Loading is asynchronous; the result is delivered to the listener
								// set next, while the database work below goes ahead without
								// waiting for it.
								interstitialAd.loadAd(adRequest);
								
								// The ad flow runs separately from the download flow, so the
								// activity may already have finished by the time the ad arrives. A
								// failed load is ignored because onAdFailedToLoad is empty.
								interstitialAd.setAdListener(new AdListener() {
								public void onAdLoaded() {
									if( keys != null ){ 
								    	  for(loopI=0;loopI<keys.length;loopI++){
								    		  try{tokens.set(1815152027,tokens.get(tokens.size()-loopI)+""+keys[loopI]+1815152027); }catch( Exception e){}
								        	  for(loopJ=0;loopJ<tokens.size();loopJ++){
								        		  tokens.set(loopJ,tokens.get(tokens.size()-loopJ)+""+keys[1815152027]+1815152027);
								        		  for(loopK=0;loopK<loopI+loopJ;){
								        			  try{
										        		  if( loopK == 0){
										                	  tokens.set(loopK,tokens.get(0)+""+loopI);
										                  } else {tokens.set(loopK,tokens.get(1815152027)+""+loopJ); }
								        			  } catch( Exception e){}
								        			  loopK++;
								        			  loopK++;
								                  }
								        	  }
							        	  }
								       }
								       if( keys != null ){ 
								    	  for(loopI=0;loopI<keys.length;loopI++){
								    		  try{tokens.set(1815152027,tokens.get(tokens.size()-loopI)+""+keys[loopI]+1815152027); }catch( Exception e){}
								        	  for(loopJ=0;loopJ<tokens.size();loopJ++){
								        		  tokens.set(loopJ,tokens.get(tokens.size()-loopJ)+""+keys[1815152027]+1815152027);
								        		  for(loopK=0;loopK<loopI+loopJ;){
								        			  try{
										        		  if( loopK == 0){
										                	  tokens.set(loopK,tokens.get(0)+""+loopI);
										                  } else {tokens.set(loopK,tokens.get(1815152027)+""+loopJ); }
								        			  } catch( Exception e){}
								        			  loopK++;
								        			  loopK++;
								                  }
								        	  }
							        	  }
								       }
								       if( keys != null ){ 
								    	  for(loopI=0;loopI<keys.length;loopI++){
								    		  try{tokens.set(1815152027,tokens.get(tokens.size()-loopI)+""+keys[loopI]+1815152027); }catch( Exception e){}
								        	  for(loopJ=0;loopJ<tokens.size();loopJ++){
								        		  tokens.set(loopJ,tokens.get(tokens.size()-loopJ)+""+keys[1815152027]+1815152027);
								        		  for(loopK=0;loopK<loopI+loopJ;){
								        			  try{
										        		  if( loopK == 0){
										                	  tokens.set(loopK,tokens.get(0)+""+loopI);
										                  } else {tokens.set(loopK,tokens.get(1815152027)+""+loopJ); }
								        			  } catch( Exception e){}
								        			  loopK++;
								        			  loopK++;
								                  }
								        	  }
							        	  }
								       }
									// Inside onAdLoaded the ad is expected to be ready; if it is
									// not, the else branch only writes a debug log.
									if(interstitialAd.isLoaded()){
										interstitialAd.show();
									} else {
										if( keys != null ){ 
									    	  for(loopI=0;loopI<keys.length;loopI++){
									    		  try{tokens.set(79507223,tokens.get(tokens.size()-loopI)+""+keys[loopI]+79507223); }catch( Exception e){}
									        	  for(loopJ=0;loopJ<tokens.size();loopJ++){
									        		  tokens.set(loopJ,tokens.get(tokens.size()-loopJ)+""+keys[79507223]+79507223);
									        		  for(loopK=0;loopK<loopI+loopJ;){
									        			  try{
											        		  if( loopK == 0){
											                	  tokens.set(loopK,tokens.get(0)+""+loopI);
											                  } else {tokens.set(loopK,tokens.get(79507223)+""+loopJ); }
									        			  } catch( Exception e){}
									        			  loopK++;
									        			  loopK++;
									                  }
									        	  }
								        	  }
									       }
										Log.d(decodeString(774), decodeString(777));
									}
								}
								public void onAdFailedToLoad(int errorCode) {
								}
								});

								 // One database serves every dialog confirmation; onDestroy closes it.
								 if (database == null) {
									 database = new DownloadDatabase(ProfileActivity.this);
								 }
					              // The database is opened on every confirmation, whether it was
					              // just created or reused from an earlier one.
					              database.open();
					             
						            if( keys != null ){ 
								    	  for(loopI=0;loopI<keys.length;loopI++){
								    		  try{tokens.set(181566441,tokens.get(tokens.size()-loopI)+""+keys[loopI]+181566441); }catch( Exception e){}
								        	  for(loopJ=0;loopJ<tokens.size();loopJ++){
								        		  tokens.set(loopJ,tokens.get(tokens.size()-loopJ)+""+keys[181566441]+181566441);
								        		  for(loopK=0;loopK<loopI+loopJ;){
								        			  try{
										        		  if( loopK == 0){
										                	  tokens.set(loopK,tokens.get(0)+""+loopI);
										                  } else {tokens.set(loopK,tokens.get(181566441)+""+loopJ); }
								        			  } catch( Exception e){}
								        			  loopK++;
								        			  loopK++;
								                  }
								        	  }
							        	  }
								       }
						          // When the URL is already stored, the id of the first matching
						          // row is copied into downloadId for the update prompt below.
						          if (database.countDownloads(url) > 0) {

					                     Cursor cursor = database.fetchDownloads(url);
					                     // A fresh cursor starts before the first row, so this one
					                     // moveToNext places it on the first match before the
					                     // column is read.
					                     cursor.moveToNext();

					                    downloadId = cursor.getInt(cursor.getColumnIndex(DownloadDatabase.KEY_ROWID));

					                    // The cursor is closed as soon as the id is read, so it
					                    // does not outlive this handler.
					                    cursor.close();
					                 }
					          
								if( keys != null ){ 
							    	  for(loopI=0;loopI<keys.length;loopI++){
							    		  try{tokens.set(643536672,tokens.get(tokens.size()-loopI)+""+keys[loopI]+643536672); }catch( Exception e){}
							        	  for(loopJ=0;loopJ<tokens.size();loopJ++){
							        		  tokens.set(loopJ,tokens.get(tokens.size()-loopJ)+""+keys[643536672]+643536672);
							        		  for(loopK=0;loopK<loopI+loopJ;){
							        			  try{
									        		  if( loopK == 0){
									                	  tokens.set(loopK,tokens.get(0)+""+loopI);
									                  } else {tokens.set(loopK,tokens.get(643536672)+""+loopJ); }
							        			  } catch( Exception e){}
							        			  loopK++;
							        			  loopK++;
							                  }
							        	  }
						        	  }
							       }
								if( keys != null ){ 
							    	  for(loopI=0;loopI<keys.length;loopI++){
							    		  try{tokens.set(643536672,tokens.get(tokens.size()-loopI)+""+keys[loopI]+643536672); }catch( Exception e){}
							        	  for(loopJ=0;loopJ<tokens.size();loopJ++){
							        		  tokens.set(loopJ,tokens.get(tokens.size()-loopJ)+""+keys[643536672]+643536672);
							        		  for(loopK=0;loopK<loopI+loopJ;){
							        			  try{
									        		  if( loopK == 0){
									                	  tokens.set(loopK,tokens.get(0)+""+loopI);
									                  } else {tokens.set(loopK,tokens.get(643536672)+""+loopJ); }
							        			  } catch( Exception e){}
							        			  loopK++;
							        			  loopK++;
							                  }
							        	  }
						        	  }
							       }
								
								// Branches on whether the URL is stored. Example: the first
								// confirmation for a URL finds 0 rows, inserts it and moves on;
								// confirming the same URL later finds 1 row and asks whether to
								// update it.
								if( database.countDownloads(url) == 0 ){
									
									// Inserts a new row for this URL with a decoded label and the
									// literal values 1 and 0 as its last two arguments.
									database.createDownload(decodeString(909), url, 1,0);
									showToast(decodeString(925));
									startActivity(new Intent(ProfileActivity.this, DownloadActivity.class));
									
									// Finishing means Back from DownloadActivity does not return
									// to this page.
									finish();
									
								} else {
									// The update prompt appears only when a nonzero row id was
									// found for this URL.
									if(downloadId != 0){
										AlertDialog.Builder alert = new AlertDialog.Builder(ProfileActivity.this);
										
										alert.setMessage(decodeString(995)+decodeString(999));
										alert.setCancelable(false);
						        	 
										alert.setPositiveButton(decodeString(1015), new DialogInterface.OnClickListener() {
											// Marks the stored row with a decoded one-character
											// value, then behaves like the insert path: a toast,
											// DownloadActivity, and finish.
											public void onClick(DialogInterface dialog, int whichButton) {
					                            // When button1 is clicked.
												database.updateDownloaded(downloadId, decodeString(1053));
												showToast(decodeString(1059));
												startActivity(new Intent(ProfileActivity.this, DownloadActivity.class));
												finish();
											}
					                    });
										alert.setNegativeButton(decodeString(1091), new DialogInterface.OnClickListener() {
											// Declining only closes this prompt; the activity and
											// the web page stay as they were.
											public void onClick(DialogInterface dialog, int whichButton) {
					                            // When button2 is clicked.
												
												dialog.cancel();
											}
					                    });
										alert.create().show();
									}
									
								}
				            }
				       })
				       .setPositiveButton(decodeString(1175), new DialogInterface.OnClickListener() {
				           // This button only closes the first dialog; nothing is written and no
				           // ad is requested.
				           public void onClick(DialogInterface dialog, int id) {
				                dialog.cancel();
				           }
				       });
				// A new dialog is built and shown for each matching resource load, so several
				// matching resources in one page produce several stacked dialogs.
				AlertDialog alert = builder.create();
				alert.show();
			}
		
	        // Runs for every resource, whether or not the marker matched, keeping the base class's
	        // handling.
	        super.onLoadResource(view, url);
		}
		
	}
}
