/*
 * Gives one shared BBBWebViewManager whose done writes a debug line and does nothing else.
 */
package com.dradavex.ads;

import android.util.Log;

/**
 * Told by BBBWebView when its page has closed.
 */
public class BBBWebViewManager {
	
	//////////////////////////////////////////////////
	// Singleton functionality ///////////////////////
	//////////////////////////////////////////////////
	private static BBBWebViewManager mInstance = null;
    /**
     * Made on the first call, then reused.
     */
    public static BBBWebViewManager getInstance() {
    	if (mInstance == null) {
        	mInstance = new BBBWebViewManager();
        }
        return mInstance;
    }
    
    public void done() {
    	Log.d("BBBWebViewManager", "web view closed");
    }
}
