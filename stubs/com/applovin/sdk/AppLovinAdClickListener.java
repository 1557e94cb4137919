// Stand-in for the AppLovin SDK: click callback of the legacy (non-MAX) API.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
