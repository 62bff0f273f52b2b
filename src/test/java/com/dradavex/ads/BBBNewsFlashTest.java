/*
 * Checks BBBNewsFlash, the house-ad activity, against a NewsServer on a local port. A request
 * fetches in an AsyncTask on the host's background executor, so finishBackground must run before
 * the loaded state or the engine lines are read. A show reports newsDidShow and starts the
 * BBBNewsFlash activity, whose page URL carries 85% of the game window's visible size and the
 * request's fields. The close button, back and leaving the game each end it with one
 * newsDidDismiss. busy blocks both show and request, and a failed request, or a show with nothing
 * loaded, reports newsDidFail.
 */
package com.dradavex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.webkit.WebViewClient;

import com.dradavex.newsserver.NewsServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class BBBNewsFlashTest extends GameHost {
    private NewsServer server;

    @Before
    public void startServer() throws Exception {
        server = new NewsServer();
        // busy is static and so outlives a test, so it is reset before each one; one test below
        // sets it to true.
        BBBNewsFlash.busy = false;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Takes the next intent the application started, checks that it targets BBBNewsFlash, and
     * builds that activity through onResume; it fails if nothing was started.
     */
    private ActivityController<BBBNewsFlash> startedNewsFlash() {
        Intent intent = nextStarted();
        assertEquals(BBBNewsFlash.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BBBNewsFlash.class, intent).setup();
    }

    @Test
    public void preloadedHouseAdShowsAtItsSizeAndIsDismissed() throws Exception {
        BBBNewsFlash.requestHouseAd("menu", "level=3");
        finishBackground();
        assertTrue(BBBNewsFlash.isNewsFlashLoaded());

        BBBNewsFlash.showHouseAd("menu", "");
        assertEquals(List.of("newsDidShow menu"), heard);
        ActivityController<BBBNewsFlash> shown = startedNewsFlash();
        BBBNewsFlash flash = shown.get();
        Rect frame = new Rect();
        game.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The expected URL is the placement's page, then width and height, each 85% of the visible
        // frame cut to an int, then the request's level=3; for example, a 480 by 800 frame gives
        // width=408&height=680.
        assertEquals(server.url("/news/menu") + "?width=" + (int) (frame.width() * 0.85f) + "&height="
                + (int) (frame.height() * 0.85f) + "&level=3",
                shadowOf((BBBNewsFlashView) flash.findViewById(R.id.newsflash_adview)).getLastLoadedUrl());
        flash.findViewById(R.id.close_button).performClick();
        shown.pause();
        // The click and the pause must together give exactly one newsDidDismiss.
        assertEquals(List.of("newsDidShow menu", "newsDidDismiss menu"), heard);
        assertTrue(flash.isFinishing());

        // finishBackground runs before this show's newsDidShow is read, so the show waits on a
        // fetch; heard still holds the two earlier lines, which puts it third.
        BBBNewsFlash.showHouseAd("menu", "level=3");
        finishBackground();
        assertEquals("newsDidShow menu", heard.get(2));
        heard.clear();
        shown = startedNewsFlash();
        shown.get().onBackPressed();
        shown.pause();
        assertEquals(List.of("newsDidDismiss menu"), heard);

        // Leaving the game while it is shown dismisses it too.
        BBBNewsFlash.showHouseAd("menu", "");
        // heard is cleared after the show call, so only what pause causes is checked.
        heard.clear();
        shown = startedNewsFlash();
        shown.pause();
        assertEquals(List.of("newsDidDismiss menu"), heard);
        assertTrue(shown.get().isFinishing());
    }

    @Test
    public void whileBusyShowAndRequestDoNothing() throws Exception {
        // With busy set, neither call starts a fetch or an activity, so nothing is heard even
        // after the background work finishes.
        BBBNewsFlash.busy = true;
        BBBNewsFlash.showHouseAd("menu", "");
        BBBNewsFlash.requestHouseAd("menu", "level=3");
        finishBackground();
        assertEquals(List.of(), heard);
        assertNull(nextStarted());
    }

    @Test
    public void aStoppedServerOrNothingPreloadedFails() throws Exception {
        // With the server stopped the request cannot connect and fails; nothing is then loaded, so
        // the show fails at once without background work.
        server.stop();
        BBBNewsFlash.requestHouseAd("menu", "level=3");
        finishBackground();
        assertEquals(List.of("newsDidFail menu"), heard);
        assertFalse(BBBNewsFlash.isNewsFlashLoaded());

        heard.clear();
        BBBNewsFlash.showHouseAd("menu", "");
        assertEquals(List.of("newsDidFail menu"), heard);
    }

    @Test
    public void newsFlashViewOpensRedirectsOutsideAndReportsErrors() {
        BBBNewsFlashView view = new BBBNewsFlashView(game);
        WebViewClient client = shadowOf(view).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(view, "http://127.0.0.1/store"));
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1/store", link.getDataString());

        // placement is static and set by hand here because no show ran; newsDidFail names it.
        BBBNewsFlash.placement = "menu";
        // The error before the finish makes the finish report a failure, as in BBBInHouseTest.
        client.onReceivedError(view, -2, "unreachable", "http://127.0.0.1/news/menu");
        client.onPageFinished(view, "http://127.0.0.1/news/menu");
        assertEquals(List.of("newsDidFail menu"), heard);
    }
}
