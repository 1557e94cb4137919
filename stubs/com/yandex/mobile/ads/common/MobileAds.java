// Stand-in for the Yandex Mobile Ads SDK: its version.
package com.yandex.mobile.ads.common;

public final class MobileAds {
    public static String getLibraryVersion() {
        return "5.10.0";
    }
}
