/*
 * Runs the example host end to end under Robolectric, with ShadowLog.stream set to System.out so
 * that log lines print. After each ad call the main looper is idled so that the callbacks posted
 * to it run before the next step. The interstitial is shown only once isAdMobLoaded reports that
 * the load finished.
 */
package com.dradavex.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dradavex.ads.BBBAdMob;
import com.dradavex.ads.BBBTapjoy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the example host under Robolectric and then does what the game's engine would: loads and
 * shows an AdMob interstitial, connects Tapjoy and asks for its points. Each line that the engine
 * hears is printed as "D/Engine: ...".
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void run() throws InterruptedException {
        ShadowLog.stream = System.out;
        // setup() runs onCreate through onResume, so BBBAds exists and has seen onStart and
        // onResume before the first ad call.
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();

        BBBAdMob.loadAdMobInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        if (BBBAdMob.isAdMobLoaded()) {
            BBBAdMob.showAdMobInterstitial();
        }
        shadowOf(Looper.getMainLooper()).idle();
        BBBTapjoy.connectTapjoy();
        BBBTapjoy.updateTapjoyPoints();
        shadowOf(Looper.getMainLooper()).idle();

        // Points reach the engine on the GL thread.
        game.finishGlThread();
    }
}
