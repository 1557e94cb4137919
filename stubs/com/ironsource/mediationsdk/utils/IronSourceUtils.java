// Stand-in for the IronSource SDK: SDK facts.
package com.ironsource.mediationsdk.utils;

public final class IronSourceUtils {
    private IronSourceUtils() {
    }

    public static String getSDKVersion() {
        return "7.2.7";
    }
}
