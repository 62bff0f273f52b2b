/*
 * Central hub for the ad integrations: a constructed instance keeps the context, layout and GL
 * surface that the network classes read through the static getInstance, sets up the networks that
 * need global setup, and can connect the sources through native code. Construction must come
 * before any static helper or network class calls getInstance. Static lifecycle hooks forward the
 * activity's start, stop, pause, resume, destroy and back events to the matching network classes.
 * Native methods carry connection requests and ad events into native code.
 */
package com.dradavex.ads;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.widget.RelativeLayout;

public class BBBAds 
{
    /**
     * Holds the most recently constructed instance; it stays null until a constructor runs, so
     * getInstance returns null before then.
     */
    private static BBBAds mAds = null;
    static public BBBAds getInstance() {
        return mAds;
    }

    private Context mContext;
    public Context getContext() {
        return mContext;
    }

    private RelativeLayout mLayout;
    public RelativeLayout getLayout() { return mLayout; }
    
    private GLSurfaceView mSurface;
    public GLSurfaceView getSurface() { return mSurface; }
    
    /**
     * This constructor always connects every source afterwards; the four-argument form leaves that
     * to the caller.
     */
    public BBBAds(Context context, RelativeLayout layout, GLSurfaceView surface) 
    {
        mContext = context;
        mLayout = layout;
        mSurface = surface;
        
        // Published before the network setup calls below, so that code and anything it triggers
        // can already reach the instance through getInstance.
        mAds = this;
   
        // Initialize ads that require global initialization
    	BBBAdMob.initAdMobInterstitial("YOUR_ADMOB_AD_UNIT_ID");
        BBBTapjoy.initTapjoy("YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
        BBBChartboost.initChartboost("YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");

        // Connect all ads
        connectAll();
    }
    
    /**
     * Same setup as the three-argument constructor, but connectAll runs only when bConnectAll is
     * true.
     */
    public BBBAds(Context context, RelativeLayout layout, GLSurfaceView surface, boolean bConnectAll)
    {
        mContext = context;
        mLayout = layout;
        mSurface = surface;
        
        mAds = this;
        
        // Initialize ads that require global initialization
    	BBBAdMob.initAdMobInterstitial("YOUR_ADMOB_AD_UNIT_ID");
        BBBTapjoy.initTapjoy("YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
        BBBChartboost.initChartboost("YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");

        if (bConnectAll)
        	connectAll();
    }

    public void initAdHub(String invId)
    {
    	BBBAdHub.initAdHub(invId);
    }
   
    static public void initNativeX(String packageName, String appName, int appId) {
    	BBBNativeX.initNativeX(packageName, appName, appId);
    }
    
    static public void initFlurryAds() {
    	BBBFlurryAds.initFlurryAds();
    }

    static public void initAmazonAds(String appKey) {
    	BBBAmazonAds.initAmazonAds(appKey);
    }

    static public void initFiksu(Application app) {
    	BBBFiksu.init(app);
    }
    
    static public void initAppLovinAds() {
    	// Reads the context from the static instance, so a BBBAds must already be constructed or
    	// getInstance returns null and this throws a NullPointerException.
    	BBBAppLovin.initAppLovin(BBBAds.getInstance().getContext());
    }

    static public void createNativeXSession() {
    	BBBNativeX.getInstance().createSession();
    }
    
    static public void endNativeXSession() {
    }

    static public void initAdColony(String options, String appID, String zoneId) {
    	BBBAdColony.initAdColony(options, appID, zoneId);
    }
    

    // Lifecycle functions
    static public void onDestroy() {
        BBBNativeX.destroyNativeX();
    	BBBFlurryAds.destroyFlurryAds();
    }
    
    static public void onStart() {
        Log.d("BBBAds", "onStart");
    	BBBChartboost.onStart();
    	BBBFlurryAds.onStart();
    }
    
    static public void onStop() {
        Log.d("BBBAds", "onStop");
        BBBChartboost.onStop();
        BBBFlurryAds.onStop();
    }        
    
    static public void onResume() {
    	BBBTapjoy.onResume();
    	BBBAdColony.onResume();
    }

    static public void onPause() {
    	BBBTapjoy.onPause();
    	BBBAdColony.onPause();
    }
    
    /**
     * Chartboost is the only network consulted, so true means Chartboost consumed the back press
     * and false leaves it to the caller.
     */
    static public boolean onBackPressed() {
        Log.d("BBBAds", "onBackPressed");

        // Returns false if the back event was not handled
        if (BBBChartboost.onBackPressed()) {
        	return true; 
        } else {
        	return false; 
        }
    }
    
    static public void onReceive(Context context, Intent intent) {
    }

    // Utility functions
    public void queueEvent(Runnable r) {
        if (mSurface != null) {
            mSurface.queueEvent(r);
        } else {
            Log.w("BBBAds", "No surface set, Runnable will be dropped");
        }
    }
    
    /**
     * Requests a connection for four sources by name, each with showOffers false so no offer
     * screen is opened.
     */
    public void connectAll() {
		connect("chartboost", false);
		connect("tapjoy", false);
		connect("nativex", false);
		connect("trialpay", false);
    }
    
    // Native callbacks
    native static public void connect(String source, boolean showOffers);

    native static public void sendTapjoyPoints(int points);
    
    /**
     * Each event method reports one ad event for one ad kind to native code.
     */
    native static public void interstitialDidLoad();
    native static public void interstitialDidShow();
    native static public void interstitialDidFail();
    native static public void interstitialDidDismiss();

    native static public void bannerDidLoad();
    native static public void bannerDidShow();
    native static public void bannerDidFail();
    native static public void bannerDidDismiss();
    native static public void webviewDidLoad();
    native static public void webviewDidFail();
    native static public void webviewDidDismiss();

    native static public void tapjoyDidLoad(String gameID);
    native static public void tapjoyDidShow(String gameID);
    native static public void tapjoyDidFail(String gameID);
    native static public void tapjoyDidDismiss(String gameID);

    native static public void newsDidLoad(String msg);
    native static public void newsDidShow(String msg);
    native static public void newsDidFail(String msg);
    native static public void newsDidDismiss(String msg);

    native static public void adcolonyDidLoad();
    native static public void adcolonyDidShow();
    native static public void adcolonyDidFail();
    native static public void adcolonyDidDismiss(boolean completed);
}
