// Stand-in for the Google Mobile Ads SDK, which no registry serves here: a banner view. It reaches
// no network: an ad unit id is all a load needs, and the outcome is posted to the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener listener = new AdListener() {};

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // A missing ad size or unit id gives a failure callback here, whereas the real AdView
            // throws IllegalStateException from loadAd.
            if (adUnitId == null || adSize == null) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            } else {
                listener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        listener = new AdListener() {};
    }
}
