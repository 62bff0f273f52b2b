/*
 * Serves an in-house interstitial through AdMob mediation as a WebView loaded from the server
 * parameter URL. requestInterstitialAd clears the previous ad and loads a new WebView whose client
 * reports load success or failure to the listener. showInterstitial adds the view to the BBBAds
 * layout, and destroyHouseAd removes and destroys it, then reports the dismissal. The WebView,
 * shown flag and listener are static, so all instances share one house ad at a time.
 */
package com.dradavex.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

public class BBBInHouse implements CustomEventInterstitial
{
	private static WebView mWebView = null;
	/**
	 * True only between showInterstitial and destroyHouseAd, while the view sits in the layout.
	 */
	private static boolean mAdShown = false;
	private static CustomEventInterstitialListener mInterstitialListener = null;
	
	static public void destroyHouseAd() {
        Log.d("BBBInHouse", "destroyHouseAd");
		if (mAdShown) {
			// Only a shown view was added to the layout; a loaded but unshown view is never
			// removed.
			BBBAds.getInstance().getLayout().removeView(mWebView);
		}
		setAdShown(false);

		if (mWebView != null) {
			mWebView.destroy();
			mWebView = null;
		}
		
		// The dismissal is sent whenever a listener is set, whether or not the ad was shown.
		if (mInterstitialListener != null) {
			mInterstitialListener.onDismissScreen();
		}
	}
	
	static public void setAdShown(boolean shown) {
        Log.d("BBBInHouse", "setAdShown " + shown);
		mAdShown = shown;
	}
	
	// 
    // CustomEventInterstitial required calls
    //
    
	@Override
	public void requestInterstitialAd(CustomEventInterstitialListener customEventInterstitialListener, Activity activity, String label, String serverParameter, MediationAdRequest request, Object customEventExtra) {
        Log.d("BBBInHouse", "Custom fullscreen ad called!!!");
        
        // The previous house ad goes first: taken off the layout with its dismissal if shown.
        if (mAdShown) {
        	destroyHouseAd();
        } else if (mWebView != null) {
        	// An unshown previous view is destroyed without a dismissal, because it never
        	// presented.
        	mWebView.destroy();
        }
        mInterstitialListener = customEventInterstitialListener;

        mWebView = new WebView(BBBAds.getInstance().getContext());

    	mWebView.setWebViewClient(new WebViewClient() {
		    // Per-client flag so that a page finishing after onReceivedError does not also report
		    // success.
		    private boolean failed = false;

		    @Override
		    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		        // A "closead" scheme closes the ad; any other link opens externally
		        if(Uri.parse(url).getScheme().toLowerCase().equals("closead")) {
		            Log.d("BBBInHouse", "closead");
					destroyHouseAd();
		        	return true;
		        } else {
		            Log.d("BBBInHouse", "launch " + url);
					try {
			            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			            // FLAG_ACTIVITY_NEW_TASK lets the intent start even when the WebView's
			            // context is not an Activity.
			            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			            view.getContext().startActivity(i);
					} catch (ActivityNotFoundException e){
			            Log.d("BBBInHouse", "ERROR: Uanble to launch intent");
					}
					// Returning true in both branches keeps the WebView from navigating itself, so
					// the ad page stays loaded.
					return true;
		        }
		    }
		    
		    @Override
		    public void onPageFinished(WebView view, String url) {
		        Log.d("BBBInHouse", "onPageFinished");
	    		if (mInterstitialListener != null && !failed) {
	    			mInterstitialListener.onReceivedAd();
	    		}
		    }
		    
		    @Override
		    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	    		Log.d("BBBInHouse", "onReceivedError");
	    		failed = true;
	    		if (mInterstitialListener != null) {
	    			mInterstitialListener.onFailedToReceiveAd();
	    		}
		    }
		});

        Log.d("BBBInHouse", "load " + serverParameter);
        // serverParameter is used as the ad's URL as is.
        mWebView.loadUrl(serverParameter);
	}

	@Override
	public void showInterstitial() {
        Log.d("BBBInHouse", "showInterstitial");
        // Needs a prior requestInterstitialAd so that mWebView exists before it is added.
        BBBAds.getInstance().getLayout().addView(mWebView);
		setAdShown(true);
		if (mInterstitialListener != null) {
			mInterstitialListener.onPresentScreen();
		}
	}

	@Override
	public void destroy() {
	    Log.d("BBBInHouse", "destroyed!");
	}
}
