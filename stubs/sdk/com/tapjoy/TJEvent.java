// Stand-in for the Tapjoy SDK, which no registry serves here: a placement whose content is sent for and shown.
// It reaches no network: an event with a name has content, one without a name fails.
package com.tapjoy;

import android.content.Context;

public class TJEvent {
    private static final int CONTENT_READY = 1;

    private final String name;
    private final TJEventCallback callback;
    private boolean autoPresent;

    public TJEvent(Context context, String name, TJEventCallback callback) {
        this.name = name;
        this.callback = callback;
    }

    public String getName() {
        return name;
    }

    public void enablePreload(boolean preload) {
    }

    public void enableAutoPresent(boolean autoPresent) {
        this.autoPresent = autoPresent;
    }

    /**
     * Every callback runs inside send, before it returns, and preloading is ignored; the real
     * TJEvent answers after a server round trip.
     */
    public void send() {
        if (name == null || name.isEmpty()) {
            callback.sendEventFail(this, new TJError(0, "event has no name"));
            return;
        }
        callback.sendEventCompleted(this, true);
        callback.contentIsReady(this, CONTENT_READY);
        if (autoPresent) {
            showContent();
        }
    }

    /** Nobody is there to look at the content, so it disappears as soon as it has shown. */
    public void showContent() {
        callback.contentDidShow(this);
        callback.contentDidDisappear(this);
    }
}
