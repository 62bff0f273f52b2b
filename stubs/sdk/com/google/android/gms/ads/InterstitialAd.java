// Stand-in for the Google Mobile Ads SDK, which no registry serves here: a full-screen ad. It
// reaches no network: an ad unit id is all a load needs; outcomes are posted to the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener = new AdListener() {};
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        main.post(() -> {
            // A missing ad unit id gives a failure callback here, whereas the real InterstitialAd
            // throws IllegalStateException from loadAd.
            loaded = adUnitId != null;
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Nobody is there to look at the ad, so it closes as soon as it has opened. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        main.post(() -> {
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }
}
