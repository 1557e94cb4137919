// Stand-in for the AdColony SDK's banner listener (shrunk name e_2).
package com.adcolony.sdk;

/**
 * Lacks AdColony's onOpened, onClosed and onLeftApplication callbacks.
 */
public abstract class e_2 {
    public void onClicked(d ad) {
    }

    public abstract void onRequestFilled(d ad);

    public void onRequestNotFilled(s_2 zone) {
    }
}
