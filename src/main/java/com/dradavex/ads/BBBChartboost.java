/*
 * Plugs Chartboost into AdMob mediation as a custom-event interstitial and gives BBBAds static
 * lifecycle hooks for the SDK. initChartboost only stores the credentials; connectChartboost gets
 * the shared Chartboost object and registers it with the activity and a delegate. Until that
 * connection, cb is null and the hooks, offers and show calls skip their SDK work.
 * requestInterstitialAd stores the mediation listener in a static field, and the delegate forwards
 * Chartboost's interstitial events to it, so the latest request's listener receives every event.
 */
package com.dradavex.ads;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

public class BBBChartboost implements CustomEventInterstitial
{
	private static String APP_TAG = "BBBChartboost";
	/**
	 * Set by initChartboost; requestInterstitialAd reports a failure while either credential is
	 * null.
	 */
	private static String mAppID;
	private static String mSecretKey;
	/**
	 * Null until connectChartboost; the lifecycle hooks, offers and show calls skip their SDK work
	 * while it is null.
	 */
	private static Chartboost cb = null;
	/**
	 * Static, so it is shared by every instance and only the listener from the latest
	 * requestInterstitialAd gets delegate events.
	 */
	private static CustomEventInterstitialListener mInterstitialListener = null;
	
	static public void initChartboost(String appID, String secretKey) {
        mAppID = appID;
        mSecretKey = secretKey;
        // Only the first five characters are logged, so appID must be non-null and at least five
        // characters long or substring throws.
        Log.d(APP_TAG, "initChartboost " + mAppID.substring(0, 5) + "...");
    }
	
	static public void connectChartboost() {
        Log.d(APP_TAG, "connect");
    	cb = Chartboost.sharedChartboost();
    	// The BBBAds context must be an Activity for this cast; onCreate registers the delegate
    	// that feeds mInterstitialListener.
    	cb.onCreate((Activity)BBBAds.getInstance().getContext(), mAppID, mSecretKey, new MyChartboostDelegate());
    }
    
    static public void showChartboostOffers() {
    	((Activity)BBBAds.getInstance().getContext()).runOnUiThread(new Runnable() {
    		@Override
    		public void run() {
    	        Log.d(APP_TAG, "showOffers");
            	if (cb != null)
            		cb.showMoreApps();
    		}
    	});
    }
    
    /**
     * Every should-query returns true so Chartboost always requests and displays; cache, load
     * failure, dismiss and show of interstitials map to the listener's onReceivedAd,
     * onFailedToReceiveAd, onDismissScreen and onPresentScreen, while More Apps events are only
     * logged.
     */
    public static class MyChartboostDelegate implements ChartboostDelegate
    {
    	@Override
    	public boolean shouldRequestInterstitial(String location) {
    		return true;
    	}

    	@Override
    	public boolean shouldDisplayInterstitial(String location) {
    		return true;
    	}
    		
    	@Override
    	public void didCacheInterstitial(String location) {
    		Log.d(APP_TAG, "mChartboostDelegate didCacheInterstitial " + location);
            // The listener is null until the first requestInterstitialAd, so delegate events
            // before then go nowhere.
            if(mInterstitialListener != null)
            	mInterstitialListener.onReceivedAd();
    	}
    		
    	@Override
    	public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
    		Log.d(APP_TAG, "mChartboostDelegate didFailToLoadInterstitial " + location);
            if(mInterstitialListener != null)
            	mInterstitialListener.onFailedToReceiveAd();
        }
    		
    	@Override
    	public void didDismissInterstitial(String location) {
    		Log.d(APP_TAG, "mChartboostDelegate didDismissInterstitial " + location);
            if(mInterstitialListener != null)
            	mInterstitialListener.onDismissScreen();
    	}

    	@Override
    	public void didCloseInterstitial(String location) {
    		// Only logged; the listener learns of the dismissal through didDismissInterstitial
    		// instead.
    		Log.d(APP_TAG, "mChartboostDelegate didCloseInterstitial " + location);
    	}
    	
    	@Override
    	public void didClickInterstitial(String location) {
    		Log.d(APP_TAG, "mChartboostDelegate didClickInterstitial " + location);
    	}
    	
    	@Override
    	public void didShowInterstitial(String location) {
    		Log.d(APP_TAG, "mChartboostDelegate didShowInterstitial " + location);
            if(mInterstitialListener != null)
            	mInterstitialListener.onPresentScreen();
    	}
    		
    	@Override
    	public boolean shouldDisplayLoadingViewForMoreApps() {
			return true;
		}

    	@Override
        public boolean shouldRequestMoreApps() {
            return true;
        }
     
    	@Override
        public void didCacheMoreApps() {
            Log.d(APP_TAG, "mChartboostDelegate didCacheMoreApps");
        }
    
    	@Override
        public boolean shouldDisplayMoreApps() {
            return true;
        }
    
    	@Override
        public void didFailToLoadMoreApps(CBError.CBImpressionError error) {
            Log.d(APP_TAG, "mChartboostDelegate didFailToLoadMoreApps");
        }
    
    	@Override
        public void didDismissMoreApps() {
            Log.d(APP_TAG, "mChartboostDelegate didDismissMoreApps");
        }
    
    	@Override
        public void didCloseMoreApps() {
            Log.d(APP_TAG, "mChartboostDelegate didCloseMoreApps");
        }
    
    	@Override
        public void didClickMoreApps() {
            Log.d(APP_TAG, "mChartboostDelegate didClickMoreApps");
        }
    
    	@Override
        public void didShowMoreApps() {
            Log.d(APP_TAG, "mChartboostDelegate didShowMoreApps");
        }

		@Override
		public boolean shouldRequestInterstitialsInFirstSession() {
			return true;
		}

        public void didFailToLoadUrl(String url) {
            Log.d(APP_TAG, "mChartboostDelegate didFailToLoadUrl: " + url);
        }

		@Override
		public boolean shouldPauseClickForConfirmation(
				Chartboost.CBAgeGateConfirmation callback) {
			// Returning false lets clicks proceed without pausing for age-gate confirmation.
			return false;
		}

		@Override
		public void didFailToRecordClick(String url, CBError.CBClickError error) {
            Log.d(APP_TAG, "mChartboostDelegate didFailToRecordClick: " + url);

		}
    	

	    }
    
    static public void onDestroy() {
    	if (cb != null)
    		cb.onDestroy((Activity)BBBAds.getInstance().getContext());
    }
    
    static public void onStart() {
        Log.d(APP_TAG, "onStart");
    	if (cb != null) { 
	    	cb.onStart((Activity)BBBAds.getInstance().getContext());
	    	// A session is started only after a connection exists, right after forwarding onStart.
	    	cb.startSession();
    	}
    }
    
    static public void onStop() {
        Log.d(APP_TAG, "onStop");
    	if (cb != null)
    		cb.onStop((Activity)BBBAds.getInstance().getContext());
    }        
    
    static public boolean onBackPressed() {
    	Log.d(APP_TAG, "onBackPressed");
        if (cb != null)
        	return cb.onBackPressed();
        // Without a connection the back press is reported as unhandled.
        return false;
    }
        
	@Override
	public void requestInterstitialAd(CustomEventInterstitialListener customEventInterstitialListener, Activity activity, String label, String serverParameter, MediationAdRequest request, Object customEventExtra) {
	    Log.d(APP_TAG, "Custom fullscreen ad called!!!");
	    
        // Stored before the credential checks so the failure callbacks below reach this listener.
        mInterstitialListener = customEventInterstitialListener;
		
    	if (mAppID == null) {
    		Log.e(APP_TAG, "ERROR: app id is not set");
    		mInterstitialListener.onFailedToReceiveAd();
    	} else if (mSecretKey == null) {
    		Log.e(APP_TAG, "ERROR: secret key is not set");
    		mInterstitialListener.onFailedToReceiveAd();
    	} else if (cb != null) {
    		// Only starts caching; the result comes later through the delegate's
    		// didCacheInterstitial or didFailToLoadInterstitial.
    		cb.cacheInterstitial();
    	}
	}

	@Override
	public void showInterstitial() {
	    Log.d(APP_TAG, "showInterstitial");
		if (cb != null)
			cb.showInterstitial();
    }

	@Override
	public void destroy() {
	    // Only logs; the static listener and Chartboost state stay as they are.
	    Log.d(APP_TAG, "destroyed!");
	}
}
