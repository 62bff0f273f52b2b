/*
 * Checks BBBWebView, which opens a page in its own activity only after a background check that the
 * page answers. showWebview runs that check as an AsyncTask, so finishBackground comes before the
 * started intent is read; the intent carries the page in its url extra. A finished page reports
 * webviewDidLoad, and back reports webviewDidDismiss and finishes. A load error reports
 * webviewDidFail and finishes, while a 404 or a dead port fails without starting anything.
 */
package com.dradavex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dradavex.newsserver.NewsServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class BBBWebViewTest extends GameHost {
    private NewsServer server;

    @Before
    public void startServer() throws Exception {
        server = new NewsServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aPageThatAnswersOpensLoadsAndIsDismissedByBack() throws Exception {
        String page = server.url("/news/menu");
        BBBWebView.showWebview(page);
        finishBackground();
        Intent intent = nextStarted();
        assertEquals(page, intent.getStringExtra("url"));

        BBBWebView activity = Robolectric.buildActivity(BBBWebView.class, intent).setup().get();
        WebView view = activity.findViewById(R.id.webview);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the page's finish is delivered by hand.
        shadowOf(view).getWebViewClient().onPageFinished(view, page);
        activity.onBackPressed();
        assertEquals(List.of("webviewDidLoad", "webviewDidDismiss"), heard);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageThatFailsToLoadIsNotReportedAsLoaded() {
        String page = server.url("/news/menu");
        // A hand-made intent skips showWebview and its check, so the activity's own failure path
        // can be tested.
        Intent intent = new Intent(game, BBBWebView.class).putExtra("url", page);
        BBBWebView activity = Robolectric.buildActivity(BBBWebView.class, intent).setup().get();
        WebView view = activity.findViewById(R.id.webview);
        // The error comes before the finish, so the finish must not report a load.
        shadowOf(view).getWebViewClient().onReceivedError(view, -2, "unreachable", page);
        shadowOf(view).getWebViewClient().onPageFinished(view, page);
        assertEquals(List.of("webviewDidFail"), heard);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notFoundOrADeadPortFailsWithoutOpening() throws Exception {
        // NewsServer answers /missing with 404; stopping it then closes its port, so the second
        // check cannot connect. Each check gives one webviewDidFail, and neither starts an
        // activity.
        BBBWebView.showWebview(server.url("/missing"));
        finishBackground();
        server.stop();
        BBBWebView.showWebview(server.url("/news/menu"));
        finishBackground();
        assertEquals(List.of("webviewDidFail", "webviewDidFail"), heard);
        assertNull(nextStarted());
    }
}
