// Stand-in for the Tapjoy SDK, which no registry serves here: the outcome of requestTapjoyConnect.
package com.tapjoy;

public interface TapjoyConnectNotifier {
    void connectSuccess();
    void connectFail();
}
