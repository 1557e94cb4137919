// Stand-in for the InMobi SDK's error when an ad is made before InMobiSdk.init succeeded.
package com.inmobi.ads.exceptions;

public final class SdkNotInitializedException extends IllegalStateException {
    public SdkNotInitializedException(String tag) {
        super(tag + ": InMobi SDK is not initialized");
    }
}
