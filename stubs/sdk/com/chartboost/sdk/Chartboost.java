// Stand-in for the Chartboost SDK, which no registry serves here. It reaches no network: an
// interstitial or the more-apps wall loads when onCreate was given an app id and a signature, and
// stays shown until the back key closes it.
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError;

public class Chartboost {
    private static final String LOCATION = "Default";
    private static Chartboost shared;

    private ChartboostDelegate delegate;
    private boolean credentials;
    private boolean cached;
    private boolean interstitialShown;
    private boolean moreAppsShown;

    /** Handed to the delegate when a click waits for the user's confirmation of age. */
    public interface CBAgeGateConfirmation {
    }

    public static Chartboost sharedChartboost() {
        if (shared == null) {
            shared = new Chartboost();
        }
        return shared;
    }

    public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
        this.delegate = delegate;
        credentials = appId != null && appSignature != null;
    }

    public void onStart(Activity activity) {
    }

    public void startSession() {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    /**
     * This stub decides from the credentials flag alone and calls the delegate before returning,
     * unlike the Chartboost SDK, which fetches the ad over the network and calls the delegate
     * later.
     */
    public void cacheInterstitial() {
        if (!delegate.shouldRequestInterstitial(LOCATION)) {
            return;
        }
        cached = credentials;
        if (cached) {
            delegate.didCacheInterstitial(LOCATION);
        } else {
            delegate.didFailToLoadInterstitial(LOCATION, CBError.CBImpressionError.MISSING_CREDENTIALS);
        }
    }

    public void showInterstitial() {
        if (cached && delegate.shouldDisplayInterstitial(LOCATION)) {
            cached = false;
            interstitialShown = true;
            delegate.didShowInterstitial(LOCATION);
        }
    }

    public void showMoreApps() {
        if (!delegate.shouldRequestMoreApps()) {
            return;
        }
        if (!credentials) {
            delegate.didFailToLoadMoreApps(CBError.CBImpressionError.MISSING_CREDENTIALS);
            return;
        }
        delegate.didCacheMoreApps();
        if (delegate.shouldDisplayMoreApps()) {
            moreAppsShown = true;
            delegate.didShowMoreApps();
        }
    }

    /** Closes what is shown; false when nothing is. */
    public boolean onBackPressed() {
        if (interstitialShown) {
            interstitialShown = false;
            delegate.didCloseInterstitial(LOCATION);
            delegate.didDismissInterstitial(LOCATION);
            return true;
        }
        if (moreAppsShown) {
            moreAppsShown = false;
            delegate.didCloseMoreApps();
            delegate.didDismissMoreApps();
            return true;
        }
        return false;
    }
}
