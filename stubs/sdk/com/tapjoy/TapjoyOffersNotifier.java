// Stand-in for the Tapjoy SDK, which no registry serves here: the outcome of showing an offer wall.
package com.tapjoy;

public interface TapjoyOffersNotifier {
    void getOffersResponse();
    void getOffersResponseFailed(String error);
}
