// Stand-in for the AppLovin MAX SDK: a loaded ad. Its creative id names the ad unit and the load;
// the stand-in discloses no revenue (0).
package com.applovin.mediation;

public class MaxAd {
    private static int loads;
    private final MaxAdFormat format;
    private final String adUnitId;
    private final String creativeId;

    public MaxAd(MaxAdFormat format, String adUnitId) {
        this.format = format;
        this.adUnitId = adUnitId;
        this.creativeId = adUnitId + "#" + (++loads);
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public double getRevenue() {
        return 0.0;
    }
}
