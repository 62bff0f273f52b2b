/*
 * Checks BBBInHouse, an interstitial shown as a WebView added on top of the host layout.
 * Robolectric's WebView loads nothing, so the test takes the view's WebViewClient and calls it by
 * hand. Present comes at show, and received comes only when the page finishes without an error.
 * Other links open through an ACTION_VIEW intent, and a closead: link removes the view and reports
 * dismiss.
 */
package com.dradavex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

import org.junit.Test;

public class BBBInHouseTest extends GameHost {
    @Test
    public void webViewAdLoadsShowsOpensLinksAndCloses() {
        Listener listener = new Listener();
        BBBInHouse ad = new BBBInHouse();
        ad.requestInterstitialAd(listener, game, "", "http://127.0.0.1/house", null, null);
        ad.showInterstitial();
        // The show adds the view last, so the layout's newest child is the ad.
        WebView view = (WebView) game.layout.getChildAt(game.layout.getChildCount() - 1);
        assertEquals("http://127.0.0.1/house", shadowOf(view).getLastLoadedUrl());
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageFinished(view, "http://127.0.0.1/house");
        // present comes before received because the show runs before the page finishes.
        assertEquals(List.of("present", "received"), listener.got);

        // True means the WebView does not load the link; it goes to an activity started with the
        // link as its data.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://127.0.0.1/offer"));
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1/offer", link.getDataString());

        // A closead: URL closes the ad; indexOfChild gives -1 once the view has left the layout.
        client.shouldOverrideUrlLoading(view, "closead:now");
        assertEquals(-1, game.layout.indexOfChild(view));
        assertEquals(List.of("present", "received", "dismiss"), listener.got);
    }

    @Test
    public void aPageThatFailsIsNotReportedAsReceived() {
        Listener listener = new Listener();
        BBBInHouse ad = new BBBInHouse();
        ad.requestInterstitialAd(listener, game, "", "http://127.0.0.1/house", null, null);
        ad.showInterstitial();
        WebView view = (WebView) game.layout.getChildAt(game.layout.getChildCount() - 1);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // The error arrives before the finish, so the finish must report failed and not received.
        client.onReceivedError(view, -2, "unreachable", "http://127.0.0.1/house");
        client.onPageFinished(view, "http://127.0.0.1/house");
        assertEquals(List.of("present", "failed"), listener.got);
    }
}
