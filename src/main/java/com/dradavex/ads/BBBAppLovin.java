/*
 * Declares an AdMob mediation custom-event interstitial for AppLovin, plus the static initAppLovin
 * hook that BBBAds.initAppLovinAds calls with the app context. All of its method bodies are empty,
 * so a request, show or destroy sends no listener callbacks.
 */
package com.dradavex.ads;

import android.app.Activity;
import android.content.Context;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

public class BBBAppLovin implements CustomEventInterstitial
{
	static public void initAppLovin(Context context) {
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
