// Stand-in for Yandex Mobile Ads' impression data: its raw JSON.
package com.yandex.mobile.ads.common;

public class AdImpressionData {
    public final String rawData;

    public AdImpressionData(String rawData) {
        this.rawData = rawData;
    }
}
