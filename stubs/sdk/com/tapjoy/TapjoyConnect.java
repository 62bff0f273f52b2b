// Stand-in for the Tapjoy SDK, which no registry serves here: the connection to Tapjoy's server.
// It reaches no network: connecting needs both keys, and the balance of points lives here.
package com.tapjoy;

import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

public class TapjoyConnect {
    private static final int OFFER_WALL = 1;
    private static TapjoyConnect instance;

    private int points;
    private TapjoyViewNotifier viewNotifier;

    public static void requestTapjoyConnect(Context context, String appId, String secretKey,
            Hashtable<String, Object> flags, TapjoyConnectNotifier notifier) {
        // The outcome arrives inside this call, and only null keys fail, since no key is checked
        // against a server.
        if (appId == null || secretKey == null) {
            notifier.connectFail();
            return;
        }
        if (instance == null) {
            instance = new TapjoyConnect();
        }
        notifier.connectSuccess();
    }

    public static TapjoyConnect getTapjoyConnectInstance() {
        return instance;
    }

    /** Stands for offers completed on Tapjoy's server: adds to the balance that getTapPoints reports. */
    public void earnTapPoints(int amount) {
        points += amount;
    }

    public void setUserID(String userId) {
        Log.d("TapjoyConnect", "user " + userId);
    }

    /**
     * Completing an action reports nothing here, where the real SDK sends it to Tapjoy's server.
     */
    public void actionComplete(String actionId) {
    }

    public void setTapjoyViewNotifier(TapjoyViewNotifier viewNotifier) {
        this.viewNotifier = viewNotifier;
    }

    public void getTapPoints(TapjoyNotifier notifier) {
        // The currency name is always "points", and getUpdatePointsFailed is never called.
        notifier.getUpdatePoints("points", points);
    }

    public void showOffers(TapjoyOffersNotifier notifier) {
        openOfferWall("the default currency", notifier);
    }

    public void showOffersWithCurrencyID(String currencyId, boolean enableCurrencySelector, TapjoyOffersNotifier notifier) {
        if (currencyId == null || currencyId.isEmpty()) {
            notifier.getOffersResponseFailed("no currency id");
            return;
        }
        openOfferWall("currency " + currencyId, notifier);
    }

    /** Nobody is there to look at the wall, so it closes as soon as it has opened. */
    private void openOfferWall(String currency, TapjoyOffersNotifier notifier) {
        Log.d("TapjoyConnect", "offer wall for " + currency);
        notifier.getOffersResponse();
        if (viewNotifier != null) {
            viewNotifier.viewWillOpen(OFFER_WALL);
            viewNotifier.viewDidOpen(OFFER_WALL);
            viewNotifier.viewWillClose(OFFER_WALL);
            viewNotifier.viewDidClose(OFFER_WALL);
        }
    }

    public void appResume() {
    }

    public void appPause() {
    }
}
