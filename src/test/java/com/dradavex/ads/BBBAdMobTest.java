/*
 * Checks BBBAdMob inside the example host through what the engine hears. A banner load reports
 * bannerDidLoad, and a show adds at most one AdView to the host layout, which hide and destroy
 * take out again. An interstitial reports load, show and dismiss, then fails when shown with
 * nothing loaded. A second load made while one is loading gives only one load line.
 */
package com.dradavex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdView;

import java.util.List;

import org.junit.Test;

public class BBBAdMobTest extends GameHost {
    /**
     * Counts the AdView children of the host layout, so a repeated show that added a second banner
     * would give 2 here.
     */
    private int bannersInLayout() {
        int banners = 0;
        for (int i = 0; i < game.layout.getChildCount(); i++) {
            if (game.layout.getChildAt(i) instanceof AdView) banners++;
        }
        return banners;
    }

    @Test
    public void bannerLoadsShowsOnceHidesAndIsDestroyed() {
        BBBAdMob.initAdMobBanners("BANNER_KEY");
        // idle runs what the load posted to the main looper before heard is checked.
        idle();
        assertEquals(List.of("bannerDidLoad"), heard);

        BBBAdMob.showAdMobBanners();
        BBBAdMob.showAdMobBanners();
        assertEquals(1, bannersInLayout());
        BBBAdMob.hideAdMobBanners();
        assertEquals(0, bannersInLayout());

        BBBAdMob.showAdMobBanners();
        BBBAdMob.destroyAdMobBanners();
        assertEquals(0, bannersInLayout());
    }

    @Test
    public void interstitialLoadsShowsAndFailsWithNothingLoaded() {
        BBBAdMob.loadAdMobInterstitial();
        idle();
        assertTrue(BBBAdMob.isAdMobLoaded());
        BBBAdMob.showAdMobInterstitial();
        idle();
        assertEquals(List.of("interstitialDidLoad", "interstitialDidShow", "interstitialDidDismiss"), heard);

        // After the dismiss nothing is loaded, so this show must fail at once without any idling.
        heard.clear();
        BBBAdMob.showAdMobInterstitial();
        assertEquals(List.of("interstitialDidFail"), heard);
    }

    @Test
    public void aSecondLoadDoesNotReplaceTheOneLoading() {
        BBBAdMob.loadAdMobInterstitial();
        BBBAdMob.loadAdMobInterstitial();
        idle();
        assertEquals(List.of("interstitialDidLoad"), heard);
    }
}
