/*
 * Drives BBBChartboost as a mediation adapter and as the more-apps source against the Chartboost
 * SDK. A request reports received at once, a show reports present, and each back press closes what
 * is shown. connectChartboost runs before any request.
 */
package com.dradavex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class BBBChartboostTest extends GameHost {
    @Test
    public void mediationInterstitialAndMoreAppsWall() {
        BBBChartboost.connectChartboost();
        Listener listener = new Listener();
        BBBChartboost adapter = new BBBChartboost();
        adapter.requestInterstitialAd(listener, game, "", "", null, null);
        assertEquals(List.of("received"), listener.got);
        adapter.showInterstitial();
        assertEquals(List.of("received", "present"), listener.got);
        assertTrue(BBBAds.onBackPressed());

        BBBChartboost.showChartboostOffers();
        // The more-apps wall is checked through BBBChartboost's log line for didShowMoreApps,
        // since no listener is told of it.
        assertTrue(ShadowLog.getLogsForTag("BBBChartboost").stream()
                .anyMatch(log -> log.msg.equals("mChartboostDelegate didShowMoreApps")));
        assertTrue(BBBAds.onBackPressed());
    }
}
