// Stand-in for the Yandex Mobile Ads SDK: an impression's data (the ad unit it was served for).
package com.yandex.mobile.ads.common;

public final class ImpressionData {
    private final String rawData;

    /**
     * Raw data here is only the ad unit id wrapped in JSON without escaping, not the SDK's full
     * impression report.
     */
    public ImpressionData(String adUnitId) {
        rawData = "{\"adUnitId\":\"" + adUnitId + "\"}";
    }

    public String getRawData() {
        return rawData;
    }
}
