/*
 * Lets code read the MaxAd a MAX-backed ad loaded, which may be null, and replace the info it
 * reports under; null is accepted too.
 */
package com.cleversolutions.adapters.applovin;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;

import com.cleversolutions.ads.mediation.NetInfo;

/**
 * A MAX ad that tells which ad it loaded and can be reported under another network's info.
 */
public interface AdInfoSource {
    @Nullable
    MaxAd getMaxAd();

    void setInfoOverride(@Nullable NetInfo netInfo);
}
