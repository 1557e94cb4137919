// Stand-in for the Google Mobile Ads SDK (play-services-ads): a native ad's media.
package com.google.android.gms.ads;

public interface MediaContent {
    float getAspectRatio();

    boolean hasVideoContent();
}
