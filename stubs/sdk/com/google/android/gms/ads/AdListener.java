// Stand-in for the Google Mobile Ads SDK, which no registry serves here: the listener that
// AdView and InterstitialAd report to.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdOpened() {}
    public void onAdClosed() {}
    public void onAdLeftApplication() {}
}
