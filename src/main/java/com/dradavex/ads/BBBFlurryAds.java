/*
 * Declares an AdMob mediation custom-event interstitial for Flurry, plus static hooks that BBBAds
 * calls from initFlurryAds, onDestroy, onStart and onStop. Every method body is empty, so those
 * calls and the mediation requests do nothing and no listener callbacks are sent.
 */
package com.dradavex.ads;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

public class BBBFlurryAds implements CustomEventInterstitial
{
	static public void initFlurryAds() {
    }

	static public void destroyFlurryAds() {
    }

	static public void onStart() {
    }

	static public void onStop() {
    }
	
	// 
    // CustomEventInterstitial required calls
    //
    
	@Override
	public void requestInterstitialAd(CustomEventInterstitialListener customEventInterstitialListener, Activity activity, String label, String serverParameter, MediationAdRequest request, Object customEventExtra) {

	}

	@Override
	public void showInterstitial() {

    }

	@Override
	public void destroy() {

	}
}
