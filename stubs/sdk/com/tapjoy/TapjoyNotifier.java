// Stand-in for the Tapjoy SDK, which no registry serves here: the outcome of getTapPoints.
package com.tapjoy;

public interface TapjoyNotifier {
    void getUpdatePoints(String currencyName, int pointTotal);
    void getUpdatePointsFailed(String error);
}
