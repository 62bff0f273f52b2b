// Stand-in for the game engine's native side, which is not in this project: a Robolectric shadow
// of BBBAds that implements each native method by recording and logging one line a call.
// src/test/resources/robolectric.properties names it, so every Robolectric run has it.
package com.dradavex.engine;

import android.util.Log;

import com.dradavex.ads.BBBAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BBBAds.class)
public class ShadowBBBAds {
    /** What the engine heard, in order; calls come from the main, background and GL threads. */
    public static final List<String> heard = Collections.synchronizedList(new ArrayList<>());

    private static void hear(String line) {
        heard.add(line);
        Log.d("Engine", line);
    }

    @Implementation protected static void connect(String source, boolean showOffers) { hear("connect " + source + " " + showOffers); }
    @Implementation protected static void sendTapjoyPoints(int points) { hear("sendTapjoyPoints " + points); }

    @Implementation protected static void interstitialDidLoad() { hear("interstitialDidLoad"); }
    @Implementation protected static void interstitialDidShow() { hear("interstitialDidShow"); }
    @Implementation protected static void interstitialDidFail() { hear("interstitialDidFail"); }
    @Implementation protected static void interstitialDidDismiss() { hear("interstitialDidDismiss"); }

    @Implementation protected static void bannerDidLoad() { hear("bannerDidLoad"); }
    @Implementation protected static void bannerDidShow() { hear("bannerDidShow"); }
    @Implementation protected static void bannerDidFail() { hear("bannerDidFail"); }
    @Implementation protected static void bannerDidDismiss() { hear("bannerDidDismiss"); }
    @Implementation protected static void webviewDidLoad() { hear("webviewDidLoad"); }
    @Implementation protected static void webviewDidFail() { hear("webviewDidFail"); }
    @Implementation protected static void webviewDidDismiss() { hear("webviewDidDismiss"); }

    @Implementation protected static void tapjoyDidLoad(String gameID) { hear("tapjoyDidLoad " + gameID); }
    @Implementation protected static void tapjoyDidShow(String gameID) { hear("tapjoyDidShow " + gameID); }
    @Implementation protected static void tapjoyDidFail(String gameID) { hear("tapjoyDidFail " + gameID); }
    @Implementation protected static void tapjoyDidDismiss(String gameID) { hear("tapjoyDidDismiss " + gameID); }

    @Implementation protected static void newsDidLoad(String msg) { hear("newsDidLoad " + msg); }
    @Implementation protected static void newsDidShow(String msg) { hear("newsDidShow " + msg); }
    @Implementation protected static void newsDidFail(String msg) { hear("newsDidFail " + msg); }
    @Implementation protected static void newsDidDismiss(String msg) { hear("newsDidDismiss " + msg); }

    @Implementation protected static void adcolonyDidLoad() { hear("adcolonyDidLoad"); }
    @Implementation protected static void adcolonyDidShow() { hear("adcolonyDidShow"); }
    @Implementation protected static void adcolonyDidFail() { hear("adcolonyDidFail"); }
    @Implementation protected static void adcolonyDidDismiss(boolean completed) { hear("adcolonyDidDismiss " + completed); }
}
