// Stand-in for the Google Mobile Ads mediation API, which no registry serves here: what a custom
// interstitial adapter reports to mediation.
package com.google.ads.mediation.customevent;

public interface CustomEventInterstitialListener {
    void onReceivedAd();
    void onFailedToReceiveAd();
    void onPresentScreen();
    void onDismissScreen();
}
