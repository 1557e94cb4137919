// Stand-in for the Google Mobile Ads SDK (play-services-ads): paid-impression listener.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
