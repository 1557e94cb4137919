// Stand-in for the AdColony SDK's interstitial listener (shrunk name o_2).
package com.adcolony.sdk;

public abstract class o_2 {
    public void onClicked(j_2 ad) {
    }

    public void onClosed(j_2 ad) {
    }

    public void onExpiring(j_2 ad) {
    }

    public void onOpened(j_2 ad) {
    }

    public void onLeftApplication(j_2 ad) {
    }

    public abstract void onRequestFilled(j_2 ad);

    public void onRequestNotFilled(s_2 zone) {
    }
}
