// Stand-in for the Google Mobile Ads mediation API, which no registry serves here: the adapter
// that mediation builds by class name and asks for an interstitial.
package com.google.ads.mediation.customevent;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;

public interface CustomEventInterstitial {
    void requestInterstitialAd(CustomEventInterstitialListener listener, Activity activity, String label,
            String serverParameter, MediationAdRequest request, Object customEventExtra);
    void showInterstitial();
    void destroy();
}
