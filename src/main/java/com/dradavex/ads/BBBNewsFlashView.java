/*
 * Web view that renders the ad page and reports the outcome for BBBNewsFlash.placement. Its
 * WebViewClient hands every navigation the page attempts to an external ACTION_VIEW intent. It
 * shows the optional progress bar when a page starts and hides it when the page finishes. The
 * loaded and redirect flags tell a real finish from one caused by interception. A load error
 * clears BBBNewsFlash.busy and reports failure; any page finish without an earlier error reports
 * newsDidLoad.
 */
package com.dradavex.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class BBBNewsFlashView extends WebView {

    /**
     * loaded is set when a page finishes with no pending redirect; redirect is set when a
     * navigation is intercepted before loading completed.
     */
    public boolean loaded = false;
    public boolean redirect = false;
    /**
     * Once an error sets it, it stays set for this view's lifetime and suppresses newsDidLoad on
     * every later finish.
     */
    private boolean failed = false;
    private ProgressBar progress;
    
    public BBBNewsFlashView(Context context) {
        super(context);
        init();
    }

    public BBBNewsFlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BBBNewsFlashView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Optional; every use checks for null, so a view built without one, as in a preload, simply
     * shows no bar.
     */
    public void setProgressBar(ProgressBar progressBar) {
        progress = progressBar;
    }
    
    private void init() { 
    	
    	Log.d("BBBNewsFlashView", "init");
    	
        this.setWebViewClient(new WebViewClient() {
        	
        	// Returning true cancels navigation inside the view, so the ad page stays and the
        	// target opens in another app. FLAG_ACTIVITY_NEW_TASK allows starting it when the
        	// view's context is not an activity.
        	public boolean shouldOverrideUrlLoading(WebView view, String url) 
        	{
        		//set redirect true
        		//it's a redirect only if we've finished already
        		if(!loaded) {
        			redirect = true;
        		}
        		
        		//we'll throw away the loaded flag because, well... it's a redirect!
        		loaded = false;
        		
        		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        		view.getContext().startActivity(intent);
        		
        		return true;
        	}
            
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            	loaded = false;
                if(progress != null) {
                    progress.setVisibility(View.VISIBLE);
                }
            }
            
            
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                //pass on to main view
                failed = true;
                BBBNewsFlash.busy = false;
                BBBAds.newsDidFail(BBBNewsFlash.placement);
            }
            
            @Override
            public void onPageFinished(WebView view, String url) {
                //figure out if we've actually finished loading
                if(!redirect) {
                    // Trace: a plain load with no interception leaves redirect false, so loaded
                    // becomes true and the bar is hidden. After an interception during loading,
                    // redirect is true, loaded stays false, the bar stays visible, and redirect is
                    // reset for the next finish.
                    loaded = true;
                }

                if(!loaded || redirect) {
                    redirect = false;
                }
                else {
                    //we finished loading
                    //when ready, kill the progress bar
                    if(progress != null) {
                        progress.setVisibility(View.GONE);
                    }
                }

                // Runs after every finish, whether or not it counted as loaded, and sets a 3D
                // transform on the page body.
                view.loadUrl("javascript:document.getElementsByTagName(\"body\")[0].style[\"-webkit-transform\"] = \"translate3d(0, 0, 0)\";");
                
                // Fires on each finish, so a page that finishes more than once reports newsDidLoad
                // more than once.
                if (!failed) {
                    BBBAds.newsDidLoad(BBBNewsFlash.placement);
                }
            }
        });
        
        this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.setBackgroundColor(Color.parseColor("#48000000"));
        // JavaScript must be enabled for the injected body transform; the wide viewport with
        // overview mode fits the page to the view's width.
        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setUseWideViewPort(true);
        this.getSettings().setLoadWithOverviewMode(true);
    }
}
