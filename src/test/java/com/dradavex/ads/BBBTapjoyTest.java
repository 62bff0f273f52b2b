/*
 * Checks BBBTapjoy, whose TapjoyConnect log lines are read under that tag. Each test starts
 * connected, with the GL thread drained and both heard and the log cleared, so only its own lines
 * are seen. Earned points reach the engine as sendTapjoyPoints on the GL thread, so finishGlThread
 * must run before they are read. Events report tapjoyDidLoad by name, the mediation adapter goes
 * received, present, dismiss, and after a failed event the next request can load again.
 */
package com.dradavex.ads;

import static org.junit.Assert.assertEquals;

import com.tapjoy.TJError;
import com.tapjoy.TJEvent;
import com.tapjoy.TapjoyConnect;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class BBBTapjoyTest extends GameHost {
    @Before
    public void connect() throws Exception {
        BBBTapjoy.connectTapjoy();
        // Whatever connecting queued on the GL thread runs before heard is cleared, so none of it
        // leaks into a test's lines.
        game.finishGlThread();
        heard.clear();
        ShadowLog.clear();
    }

    /**
     * The messages TapjoyConnect logged, in order, for exact comparison.
     */
    private static List<String> tapjoyLog() {
        return ShadowLog.getLogsForTag("TapjoyConnect").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void pointsEventsInterstitialAndOfferWall() throws Exception {
        TapjoyConnect.getTapjoyConnectInstance().earnTapPoints(25);
        BBBTapjoy.updateTapjoyPoints();
        game.finishGlThread();
        // The 25 points earned are heard only after finishGlThread has run what updateTapjoyPoints
        // queued.
        assertEquals(List.of("sendTapjoyPoints 25"), heard);

        heard.clear();
        BBBTapjoy.showTapjoy("x");
        assertEquals(List.of("tapjoyDidLoad x"), heard);

        Listener listener = new Listener();
        BBBTapjoy adapter = new BBBTapjoy();
        adapter.requestInterstitialAd(listener, game, "", "", null, null);
        adapter.showInterstitial();
        assertEquals(List.of("received", "present", "dismiss"), listener.got);

        heard.clear();
        BBBTapjoy.showTapjoyOffers("");
        // Only the first two lines are checked; the trailing space comes from the empty name
        // passed in.
        assertEquals("tapjoyDidShow ", heard.get(0));
        assertEquals("tapjoyDidDismiss ", heard.get(1));
    }

    @Test
    public void userIdsNullEmptyAndZeroAreNotTaken() {
        // null, the empty string and the string 0 are each refused without a log line; only u1 is
        // taken and logged as user u1.
        BBBTapjoy.setTapjoyUser(null);
        BBBTapjoy.setTapjoyUser("");
        BBBTapjoy.setTapjoyUser("0");
        assertEquals(List.of(), tapjoyLog());
        BBBTapjoy.setTapjoyUser("u1");
        assertEquals(List.of("user u1"), tapjoyLog());
    }

    @Test
    public void loadAndShowReplaceAPendingEventOfAnotherName() {
        BBBTapjoy.getInstance().load("a");
        BBBTapjoy.getInstance().load("b");
        // Each new name reports its own tapjoyDidLoad: a, then b, then c; showing c gives only its
        // load line here.
        BBBTapjoy.getInstance().show("c");
        assertEquals(List.of("tapjoyDidLoad a", "tapjoyDidLoad b", "tapjoyDidLoad c"), heard);
    }

    @Test
    public void offerWallIsTheDefaultForEmptyAndTheCurrencysOtherwise() {
        BBBTapjoy.showTapjoyOffers("");
        // Empty asks for the default currency's wall; any other string asks for that currency's
        // wall.
        BBBTapjoy.showTapjoyOffers("gold");
        assertEquals(List.of("offer wall for the default currency", "offer wall for currency gold"), tapjoyLog());
    }

    @Test
    public void aFailedEventReachesTheListenerAndANewOneCanLoad() {
        Listener listener = new Listener();
        BBBTapjoy adapter = new BBBTapjoy();
        adapter.requestInterstitialAd(listener, game, "", "", null, null);
        // The failure is sent straight to the adapter as the event's callback, with a TJError made
        // by hand.
        adapter.sendEventFail(new TJEvent(game, "game_launch", adapter), new TJError(1, "no fill"));
        assertEquals(List.of("received", "failed"), listener.got);

        heard.clear();
        adapter.requestInterstitialAd(listener, game, "", "", null, null);
        // The failed event no longer blocks the name, so a new request loads game_launch again.
        assertEquals(List.of("tapjoyDidLoad game_launch"), heard);
    }
}
