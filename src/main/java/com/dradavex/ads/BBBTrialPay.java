/*
 * Shows a TrialPay offer wall in a full-screen Activity built around a WebView. setTrialPayUser
 * stores a user id, and connectTrialPay builds the offer URL from it, plus device identifiers and
 * a test flag, into a static field. showTrialPay starts this Activity with that URL in its extras,
 * so connectTrialPay must run before showTrialPay for the URL to be built. Back steps through the
 * WebView history and closes the Activity when none is left.
 */
package com.dradavex.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BBBTrialPay extends Activity
{
	private WebView offerWallWebView;
	/**
	 * Written by connectTrialPay and read by showTrialPay, which passes it to the new Activity.
	 */
	private static String trialPayURL = ""; // stores the trialpay url
	private static BBBTrialPay tpInstance =null;
	
	private static String mUserId = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		Log.d("BBBTrialPay", "******ON CREATE********");
		System.setProperty("http.keepAlive", "false");
		super.onCreate(savedInstanceState);
		
		// Exposed through getInstance until destroy clears it.
		tpInstance = this;
		
		Intent i = getIntent();
		Bundle extras = i.getExtras();
		// Requires the tpURL extra that showTrialPay adds; an Intent without extras fails here.
		String url = extras.getString("tpURL");
		setContentView(R.layout.trialpayview);
		
		// initializing the webview and setting the params
		offerWallWebView = (WebView) findViewById(R.id.webview);
		offerWallWebView.getSettings().setJavaScriptEnabled(true);
		offerWallWebView.getSettings().setUseWideViewPort(true);
		offerWallWebView.getSettings().setLoadWithOverviewMode(true);
		offerWallWebView.loadUrl(url);
		
		offerWallWebView.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// Links with this prefix go to an external app through ACTION_VIEW after their
				// first five characters are dropped; all others load inside this WebView.
				// Returning true in both cases stops the WebView from handling the URL itself.
				if (url.startsWith("tpbowhttp"))
				{
					try
					{
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url .substring(5)));
						startActivity(browserIntent);
					}
					catch (ActivityNotFoundException e)
					{
						Log.d("BBBTrialPay", "ERROR: Uanble to launch intent");
					}
				}
				else
				{
					view.loadUrl(url);
				}
				return true;
			}
		});
	}
	
	public static BBBTrialPay getInstance() {
		return tpInstance;
	}
	
	public static void setTrialPayUser(String user) {
		Log.d("BBBTrialPay", "setTrialPayUser " + user);
		mUserId = user;
	}
	
	// This constructs the trialpay URL
	public static void connectTrialPay(int testMode) {
		// Parts are appended in a fixed order: the user id with no separator, then imei and
		// androidid only when the system returns them, then the test flag. For example, testMode 1
		// with no device id omits the imei part and ends with &test=1.
		String url = "EMPTY";
		
		if (mUserId != null) {
			url = url.concat(mUserId);
		}
		
		// A null device id leaves the imei part out.
		TelephonyManager teleManager = (TelephonyManager)BBBAds.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
		String imei = teleManager.getDeviceId();
		if (imei != null) {
			url = url.concat("&imei=" + imei);
		}
		
		String androidid = Settings.Secure.getString(BBBAds.getInstance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID); 
		if (androidid != null) {
			url = url.concat("&androidid=" + androidid);
		}
		
		url = url.concat("&test=" + testMode);
		Log.d("BBBTrialPay", "trialpay url: " + url);
		trialPayURL = url ;
	}
	
	public static void showTrialPay() {
		Log.d("BBBTrialPay", "showTrialPay");
		Intent intent = new Intent(BBBAds.getInstance().getContext(), BBBTrialPay.class);

		Bundle bundle = new Bundle();
		bundle.putString("tpURL", trialPayURL);
		intent.putExtras(bundle);
		
		BBBAds.getInstance().getContext().startActivity(intent);
	}
	
	public void onBackPressed()
	{
		Log.d("BBBTrialPay", "******USER PRESSED BACK********");
		if (offerWallWebView == null) {
			return; // already closing
		}
		
		// History is popped first and back closes the wall only when none is left; while the
		// WebView is not visible back does nothing here.
		if (offerWallWebView.getVisibility() == View.VISIBLE && offerWallWebView.canGoBack()) {
			offerWallWebView.goBack();
		} else if (offerWallWebView.getVisibility() == View.VISIBLE) {
			destroy();
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Check if the key event was the Back button while the webview is visible
		if ((keyCode == KeyEvent.KEYCODE_BACK) && offerWallWebView != null && offerWallWebView.getVisibility() == View.VISIBLE)
		{
			// Back is consumed so the default close does not run directly; goBack falls back to
			// the default handling once history is empty.
			goBack(keyCode, event);
			return true;
		}
		// Otherwise bubble up to the default system behavior
		return super.onKeyDown(keyCode, event);
	}
	
	// going back to the previous page
	private void goBack(int keyCode, KeyEvent event)
	{
		if (offerWallWebView.canGoBack())
			offerWallWebView.goBack();
		else
			super.onKeyDown(keyCode, event);
	}
	
	// close the offer wall
	public void userClosed(View v)
	{
		this.destroy();
	}
	
	public void destroy()
	{
		Log.d("BBBTrialPay", "******DESTROY********");
		// With the WebView reference null, later back presses return early while finish completes.
		offerWallWebView = null;
		tpInstance = null;
		this.finish();
	}
}
