/*
 * Shows a URL in a full-screen WebView Activity with a progress bar and reports load, failure and
 * dismissal to BBBAds. showWebview first checks the URL with BBBWebViewTask off the UI thread, and
 * only that task starts this Activity, passing the URL in its extras. Every close path goes
 * through destroy, which also tells BBBWebViewManager the view is done.
 */
package com.dradavex.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class BBBWebView extends Activity
{
	private WebView webview_;
	private String url_ = "";
	private ProgressBar progress_ = null;
	private static BBBWebView mInstance = null;
	
	public void onCreate(Bundle savedInstanceState)
	{
		Log.d("BBBWebView", "******ON CREATE********");
		System.setProperty("http.keepAlive", "false");
		super.onCreate(savedInstanceState);

		mInstance = this;
		
		Intent i = getIntent();
		Bundle extras = i.getExtras();
		url_ = extras.getString("url");
		Log.d("BBBWebView", "url = " + url_);
		setContentView(R.layout.houseadview);
		
		progress_ = (ProgressBar)findViewById(R.id.progress_bar);
		// The layout may lack the bar, so each use is null-checked.
		if (progress_ != null) {
			progress_.setVisibility(View.VISIBLE);
		}
		
		webview_ = (WebView) findViewById(R.id.webview);
		webview_.getSettings().setJavaScriptEnabled(true);
		webview_.getSettings().setUseWideViewPort(true);
		webview_.getSettings().setLoadWithOverviewMode(true);
		webview_.setWebViewClient(new BBBWebViewClient());
		webview_.loadUrl(url_);
	}
	
	public static BBBWebView getInstance() {
		return mInstance;
	}
	
	public static void showWebview(final String url)
	{
		((Activity)BBBAds.getInstance().getContext()).runOnUiThread(new Runnable()
		{
			public void run()
			{
				BBBWebViewTask t = new BBBWebViewTask();
				t.execute(url);
			}
		});
	}
	
	public void onBackPressed()
	{
		Log.d("BBBWebView", "******USER PRESSED BACK********");
		didDismiss();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Any back key closes the page and reports dismissal; the page history is not stepped
		// through.
		if ((keyCode == KeyEvent.KEYCODE_BACK))
		{
			Log.d("BBBWebView", "******USER PRESSED BACK********");
			didDismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void didDismiss() {
		BBBAds.getInstance().webviewDidDismiss();
		destroy();
	}
	
	public void didLoad() {
		BBBAds.getInstance().webviewDidLoad();
		if (progress_ != null) {
			progress_.setVisibility(View.GONE);
		}
	}
	
	public void didFail() {
		BBBAds.getInstance().webviewDidFail();
		destroy();
	}
	
	public void destroy()
	{
		Log.d("BBBWebView", "******DESTROY********");
		// Runs on dismissal and failure alike, before webview_ is cleared for the check in
		// onPageFinished.
		BBBWebViewManager.getInstance().done();
		webview_ = null;
		mInstance = null;
		this.finish();
	}
	
	private class BBBWebViewClient extends WebViewClient
	{
		@Override
		public void onPageFinished(WebView view, String url)
		{
			if (webview_ != null) { // not after a failure or dismissal has closed the page
				didLoad();
			}
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
		{
			// Every error reported here closes the page and tells BBBAds the load failed.
			didFail();
		}
	}
}
