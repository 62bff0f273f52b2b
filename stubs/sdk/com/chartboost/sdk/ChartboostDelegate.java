// Stand-in for the Chartboost SDK, which no registry serves here: what Chartboost asks and tells the app.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public interface ChartboostDelegate {
    boolean shouldRequestInterstitial(String location);
    boolean shouldDisplayInterstitial(String location);
    void didCacheInterstitial(String location);
    void didFailToLoadInterstitial(String location, CBError.CBImpressionError error);
    void didDismissInterstitial(String location);
    void didCloseInterstitial(String location);
    void didClickInterstitial(String location);
    void didShowInterstitial(String location);
    boolean shouldDisplayLoadingViewForMoreApps();
    boolean shouldRequestMoreApps();
    void didCacheMoreApps();
    boolean shouldDisplayMoreApps();
    void didFailToLoadMoreApps(CBError.CBImpressionError error);
    void didDismissMoreApps();
    void didCloseMoreApps();
    void didClickMoreApps();
    void didShowMoreApps();
    boolean shouldRequestInterstitialsInFirstSession();
    boolean shouldPauseClickForConfirmation(Chartboost.CBAgeGateConfirmation callback);
    void didFailToRecordClick(String url, CBError.CBClickError error);
}
