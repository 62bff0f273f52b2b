/*
 * Checks that the three-argument BBBAds constructor connects chartboost, tapjoy, nativex and
 * trialpay, in that order and with showOffers false, while false as a fourth argument connects
 * none. Also checks that BBBAds takes the back key only while a Chartboost interstitial is shown.
 */
package com.dradavex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class BBBAdsTest extends GameHost {
    @Test
    public void constructorsConnectEverySourceOrNone() {
        // The host's own BBBAds was built in startGame and its lines were cleared there, so only
        // this one's lines are heard.
        new BBBAds(game, game.layout, game.surface);
        assertEquals(List.of("connect chartboost false", "connect tapjoy false", "connect nativex false",
                "connect trialpay false"), heard);

        heard.clear();
        new BBBAds(game, game.layout, game.surface, false);
        assertEquals(List.of(), heard);
    }

    @Test
    public void backKeyClosesAShownChartboostInterstitial() {
        BBBChartboost.connectChartboost();
        Listener listener = new Listener();
        BBBChartboost adapter = new BBBChartboost();
        adapter.requestInterstitialAd(listener, game, "", "", null, null);
        adapter.showInterstitial();

        assertTrue(BBBAds.onBackPressed());
        assertEquals(List.of("received", "present", "dismiss"), listener.got);
        // The first press closed the interstitial, so a second press has nothing to take and
        // returns false.
        assertFalse(BBBAds.onBackPressed());
    }
}
