/*
 * Checks the BBBTrialPay offer-wall activity. Before each test a user is set, TrialPay is
 * connected and shown, and the activity is built from the intent that show started, with its
 * WebView taken out. Links prefixed tpbow open outside the app without the prefix, and other links
 * load in the same view. The close control finishes the activity, and back walks the page history
 * before finishing.
 */
package com.dradavex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class BBBTrialPayTest extends GameHost {
    private BBBTrialPay offerWall;
    private WebView view;

    @Before
    public void showOfferWall() {
        BBBTrialPay.setTrialPayUser("u1");
        BBBTrialPay.connectTrialPay(1);
        BBBTrialPay.showTrialPay();
        offerWall = Robolectric.buildActivity(BBBTrialPay.class, nextStarted()).setup().get();
        view = offerWall.findViewById(R.id.webview);
    }

    @Test
    public void offerWallLoadsOpensLinksAndCloses() {
        // The user id u1 is appended to the base address, followed by &test=1.
        assertEquals("EMPTYu1&test=1", shadowOf(view).getLastLoadedUrl());
        WebViewClient client = shadowOf(view).getWebViewClient();
        // The tpbow prefix is removed and the rest opens through an ACTION_VIEW intent.
        client.shouldOverrideUrlLoading(view, "tpbowhttp://127.0.0.1/offer");
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1/offer", link.getDataString());
        // Without the prefix the link loads in the same WebView.
        client.shouldOverrideUrlLoading(view, "http://127.0.0.1/next");
        assertEquals("http://127.0.0.1/next", shadowOf(view).getLastLoadedUrl());

        ((ViewGroup) view.getParent()).getChildAt(0).performClick();
        assertTrue(offerWall.isFinishing());
    }

    @Test
    public void backWalksThePageHistoryThenCloses() {
        // With two entries, the first back goes back one page and keeps the activity open; the
        // second has no page behind it and finishes the activity.
        shadowOf(view).pushEntryToHistory("http://127.0.0.1/first");
        shadowOf(view).pushEntryToHistory("http://127.0.0.1/second");
        offerWall.onBackPressed();
        assertFalse(offerWall.isFinishing());
        offerWall.onBackPressed();
        assertTrue(offerWall.isFinishing());
    }
}
