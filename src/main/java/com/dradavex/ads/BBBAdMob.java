/*
 * Drives Google Mobile Ads banners and interstitials through static state that every call shares,
 * and reports ad events to BBBAds. For banners, initAdMobBanners creates the view once, requests
 * an ad and builds the layout rules. Show and hide then add the view to BBBAds' layout or remove
 * it on the UI thread, and destroy frees it. For interstitials, initAdMobInterstitial must first
 * store the key. loadAdMobInterstitial then starts one request at a time, and
 * showAdMobInterstitial either displays a loaded ad or reports failure. The listener classes
 * forward each SDK event to the matching BBBAds callback.
 */
package com.dradavex.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BBBAdMob {

	private static String APP_TAG = "BBBAdMob";

	private static AdView mBannerView = null;
	private static String mBannerKey;
	
	private static InterstitialAd mFullscreenAd = null;
	private static String mFullscreenKey;

	private static RelativeLayout.LayoutParams layoutParams = null;
	private static boolean mBannerShown = false;
	private static boolean mFullscreenLoading = false;
	
	/**
	 * The key must be non-null and at least five characters long, or the log line throws. The
	 * AdView is created only on the first call. A later call with a different key reloads the
	 * existing view under its first ad unit id, even though mBannerKey changes.
	 */
	public static void initAdMobBanners(String bannerKey){
		mBannerKey = bannerKey;
		Log.d(APP_TAG, "initAdMobBanners:  "+mBannerKey.substring(0, 5)+"... ");
		
		if (mBannerView == null) {
			mBannerView = new AdView((Activity)BBBAds.getInstance().getContext());
			mBannerView.setAdSize(AdSize.BANNER);
			mBannerView.setAdUnitId(mBannerKey);
			mBannerView.setAdListener(new BannerAdListener());
		}
		AdRequest adRequest = new AdRequest.Builder().build();
		mBannerView.loadAd(adRequest);
		
		// A fixed height of 52 dp is converted to pixels. At density 2.0 it gives round(104.0) =
		// 104 px, and at 1.5 it gives 78 px. The width wraps the content, and the banner is
		// centered at the bottom of the parent.
		int diHeight = 52;
		float density = ((Activity)BBBAds.getInstance().getContext()).getResources().getDisplayMetrics().density;
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, Math.round(diHeight * density));
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	}

	/**
	 * Layout changes are posted to the UI thread. mBannerShown stops the same view from being
	 * added twice, since Android throws when a view that already has a parent is added again.
	 * Nothing happens before init or after destroy.
	 */
	public static void showAdMobBanners() {
		((Activity)BBBAds.getInstance().getContext()).runOnUiThread(new Runnable() {
            public void run() {
            	if(mBannerView != null && !mBannerShown) {
            		mBannerShown = true;
    	            BBBAds.getInstance().getLayout().addView(mBannerView, layoutParams);       		
            	}
            }
        });
	}

	/**
	 * Removes the view but keeps it and its loaded ad, so a later show can add it back without a
	 * new request.
	 */
	public static void hideAdMobBanners() {
		((Activity)BBBAds.getInstance().getContext()).runOnUiThread(new Runnable() {
            public void run() {
        		Log.d(APP_TAG, "hideAdMobBanners ");
       			if(mBannerView != null && mBannerShown) {
       				mBannerShown = false;
       	            BBBAds.getInstance().getLayout().removeView(mBannerView);
           		}
            }
        });
	}

	/**
	 * Unlike hide, this runs on the calling thread. After it, show does nothing until
	 * initAdMobBanners creates a new view.
	 */
	public static void destroyAdMobBanners() {
		Log.d(APP_TAG, "destroyAdMobBanners ");
		if(mBannerView != null) {
			if(mBannerShown) {
   				mBannerShown = false;
   	            BBBAds.getInstance().getLayout().removeView(mBannerView);
			}
			mBannerView.destroy();
			mBannerView = null;
		}
	}

	/**
	 * Only records the key and clears the loading flag. No ad is requested until
	 * loadAdMobInterstitial runs.
	 */
	public static void initAdMobInterstitial(String fullscreenKey){
		mFullscreenKey = fullscreenKey;
		mFullscreenLoading = false;
		Log.d(APP_TAG, "initAdMobInterstitial: "+mFullscreenKey.substring(0, 5)+"... ");
	}
	
	/**
	 * The loaded check is posted to the UI thread, and the calling thread waits here until that
	 * check has run.
	 */
	public static boolean isAdMobLoaded(){
		
		// This has to run on UI thread
	    RunAndReturn RaR = new RunAndReturn();
	    ((Activity)BBBAds.getInstance().getContext()).runOnUiThread(RaR);
	    // A null status means the runnable has not run yet. The field is volatile, so this loop
	    // sees the write made on the UI thread.
	    while(RaR.getStatus() == null){}
	    
	    return RaR.getStatus();
	}
	
	/**
	 * Each request builds a fresh InterstitialAd. mFullscreenLoading skips a new request while one
	 * is pending, and it stays set after a successful load until the ad is shown or fails. So
	 * calling again while an ad is ready does not replace that ad.
	 */
	public static void loadAdMobInterstitial(){
		((Activity)BBBAds.getInstance().getContext()).runOnUiThread(new Runnable() {
            public void run() {
        		Log.d(APP_TAG, "loadAdMobInterstitial()");
        		if (!mFullscreenLoading) {
        		// Create fullscreen ad
        		    mFullscreenAd = new InterstitialAd((Activity)BBBAds.getInstance().getContext());
        		    mFullscreenAd.setAdUnitId(mFullscreenKey);
              		mFullscreenAd.setAdListener(new FullscreenAdListener());
        		// Create ad request.
        		    AdRequest adRequest = new AdRequest.Builder().build();
        		// Begin loading your interstitial.
        		    mFullscreenAd.loadAd(adRequest);
            		mFullscreenLoading = true;
				} else {
	        		Log.d(APP_TAG, "Fullscreen ad is already loading");
				}
			}
        });
	}
	
	/**
	 * Showing a loaded ad clears the loading flag so the next load can start. In every other case
	 * BBBAds gets interstitialDidFail and the flag is left alone. An ad that is still loading
	 * therefore keeps blocking new loads until it loads or fails.
	 */
	public static void showAdMobInterstitial() {
		((Activity)BBBAds.getInstance().getContext()).runOnUiThread(new Runnable() {
            public void run() {
        		Log.d(APP_TAG, "showAdMobInterstitial ");
        		if (mFullscreenAd != null) {
        			// Ad IS valid
                    if(mFullscreenAd.isLoaded()) {
                    	mFullscreenAd.show();
                    	mFullscreenLoading = false;
                    } else {
                		Log.d(APP_TAG, "Fullscreen ad is not ready ");
            	    	BBBAds.getInstance().interstitialDidFail();
                    }
        		} else { 
           			// No ad
	        		Log.d(APP_TAG, "Fullscreen ad is null");
        	    	BBBAds.getInstance().interstitialDidFail();
        		}
            }
        });
	}
	
	/**
	 * Maps banner events one to one onto BBBAds callbacks, except that closing and leaving the app
	 * both report bannerDidDismiss.
	 */
	private static class BannerAdListener extends AdListener {
	    @Override
	    public void onAdLoaded() {
    		Log.d(APP_TAG, "Banner ad received");
	    	BBBAds.getInstance().bannerDidLoad();
	    }
	
	    @Override
	    public void onAdFailedToLoad(int errorCode) {
    		Log.d(APP_TAG, "Banner ad failed ("+errorCode+")");
	    	BBBAds.getInstance().bannerDidFail();
	    }
	
	    @Override
	    public void onAdOpened() {
    		Log.d(APP_TAG, "Banner onAdOpened");
	    	BBBAds.getInstance().bannerDidShow();
	    }

	    @Override
	    public void onAdClosed() {
    		Log.d(APP_TAG, "Banner onAdClosed");
	    	BBBAds.getInstance().bannerDidDismiss();
	    }

	    @Override
	    public void onAdLeftApplication() {
    		Log.d(APP_TAG, "Banner onAdLeftApplication");
	    	BBBAds.getInstance().bannerDidDismiss();
	    }
	}
	
	/**
	 * A load failure clears mFullscreenLoading so that loadAdMobInterstitial may try again. A
	 * successful load leaves the flag set until showAdMobInterstitial shows the ad.
	 */
	private static class FullscreenAdListener extends AdListener {
	    @Override
	    public void onAdLoaded() {
    		Log.d(APP_TAG, "Fullscreen ad received");
    		BBBAds.getInstance().interstitialDidLoad();
	    }
	
	    @Override
	    public void onAdFailedToLoad(int errorCode) {
    		Log.d(APP_TAG, "Fullscreen ad failed ("+errorCode+")");
    		mFullscreenLoading = false;
    		BBBAds.getInstance().interstitialDidFail();
	    }
	
	    @Override
	    public void onAdOpened() {
    		Log.d(APP_TAG, "Fullscreen onAdOpened");
    		BBBAds.getInstance().interstitialDidShow();
	    }

	    @Override
	    public void onAdClosed() {
    		Log.d(APP_TAG, "Fullscreen onAdClosed");
    		BBBAds.getInstance().interstitialDidDismiss();
	    }

	    @Override
	    public void onAdLeftApplication() {
    		Log.d(APP_TAG, "Fullscreen onAdLeftApplication");
    		BBBAds.getInstance().interstitialDidDismiss();
	    }
	}

	/**
	 * Answers once. isLoaded is a Boolean rather than a boolean, so that null can mean no answer
	 * yet, and then true or false once run() has checked the ad on the UI thread.
	 */
	private static class RunAndReturn implements Runnable {
	    private volatile Boolean isLoaded = null;
	    public void run() {
	        if (mFullscreenAd != null && mFullscreenAd.isLoaded()) {
	    		Log.d(APP_TAG, "isAdMobLoaded(): TRUE");
	    		isLoaded = true;
	        } else {
	    		Log.d(APP_TAG, "isAdMobLoaded(): FALSE");
	    		isLoaded = false;
	    	}
	    }
	    public Boolean getStatus() {
	        return isLoaded;
	    }
	}
}
