/*
 * Builds a RelativeLayout holding a GLSurfaceView, makes it the content view and hands the
 * activity, layout and surface to a new BBBAds. Each lifecycle callback is then passed to BBBAds's
 * static methods: after super on the way up (start, resume) and before super on the way down
 * (pause, stop, destroy). finishGlThread lets callers wait for work queued on the surface's GL
 * thread.
 */
package com.dradavex.example;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.dradavex.ads.BBBAds;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The example host: a game's activity that sets BBBAds going and forwards its lifecycle and back
 * key to it. The game's renderer is not here; the surface gets an empty one, so that BBBAds can
 * queue events on the GL thread.
 */
public class GameActivity extends Activity {
    public RelativeLayout layout;
    public GLSurfaceView surface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new RelativeLayout(this);
        surface = new GLSurfaceView(this);
        // setRenderer starts the surface's GL thread, and queueEvent in finishGlThread needs that
        // thread to exist.
        surface.setRenderer(new GLSurfaceView.Renderer() {
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {}
            public void onSurfaceChanged(GL10 gl, int width, int height) {}
            public void onDrawFrame(GL10 gl) {}
        });
        layout.addView(surface);
        setContentView(layout);
        // The new object is not kept here; every later call goes through BBBAds's static methods.
        new BBBAds(this, layout, surface);
    }

    @Override
    protected void onStart() {
        super.onStart();
        BBBAds.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BBBAds.onResume();
    }

    @Override
    protected void onPause() {
        BBBAds.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        BBBAds.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        BBBAds.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // True means BBBAds used the key itself, for example to close a shown Chartboost
        // interstitial, so the activity's default handling, which would finish it, is skipped.
        if (!BBBAds.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /** Waits until the GL thread has run all that was queued on it before. */
    public void finishGlThread() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // GLSurfaceView runs queued events in the order they were queued, so when this countDown
        // runs every earlier event has run; after ten seconds it throws instead of blocking
        // forever.
        surface.queueEvent(done::countDown);
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("the GL thread did not run");
        }
    }
}
