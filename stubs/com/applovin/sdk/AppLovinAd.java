// Stand-in for the AppLovin SDK: an ad of the legacy (non-MAX) API.
package com.applovin.sdk;

public class AppLovinAd {
    private static long ids;
    private final long adIdNumber = ++ids;

    public long getAdIdNumber() {
        return adIdNumber;
    }
}
