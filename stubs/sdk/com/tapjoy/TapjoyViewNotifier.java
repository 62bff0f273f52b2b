// Stand-in for the Tapjoy SDK, which no registry serves here: a full-screen Tapjoy view opening and closing.
package com.tapjoy;

public interface TapjoyViewNotifier {
    void viewWillOpen(int viewType);
    void viewDidOpen(int viewType);
    void viewWillClose(int viewType);
    void viewDidClose(int viewType);
}
