/*
 * Base for the ads tests. Before each test it sends Robolectric's paused AsyncTasks to a
 * single-thread executor, builds the example host through onResume and clears heard. Tests then
 * move time forward by hand: idle runs what waits on the main looper, finishBackground first waits
 * for the background tasks, and nextStarted takes the next activity intent the application
 * started.
 */
package com.dradavex.ads;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dradavex.engine.ShadowBBBAds;
import com.dradavex.example.GameActivity;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the example host, as the game would, and plays the engine and AdMob mediation. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHost {
    protected GameActivity game;
    /**
     * The same list object as ShadowBBBAds.heard, which is static and lives across tests, so
     * clearing it here clears what the engine heard.
     */
    protected final List<String> heard = ShadowBBBAds.heard;
    /**
     * A single thread runs tasks in the order they were submitted, which finishBackground relies
     * on.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    @Before
    public void startGame() {
        // Set before the host is built, so every AsyncTask started from then on runs on this
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Clears what the host's startup made the engine hear, such as the connect lines.
        heard.clear();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the AsyncTasks started so far finish, then runs what they posted to the main thread. */
    protected void finishBackground() throws Exception {
        // The executor has one thread, so this empty task finishes only after every task queued
        // before it; the ten-second limit throws TimeoutException instead of hanging.
        background.submit(() -> {}).get(10, TimeUnit.SECONDS);
        idle();
    }

    protected static Intent nextStarted() {
        // Gives null when no activity was started; each call takes one intent off the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A mediation listener that records what it hears. */
    protected static class Listener implements CustomEventInterstitialListener {
        public final List<String> got = new ArrayList<>();
        public void onReceivedAd() { got.add("received"); }
        public void onFailedToReceiveAd() { got.add("failed"); }
        public void onPresentScreen() { got.add("present"); }
        public void onDismissScreen() { got.add("dismiss"); }
    }
}
