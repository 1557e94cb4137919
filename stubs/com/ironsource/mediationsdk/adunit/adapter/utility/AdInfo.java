// Stand-in for the IronSource SDK: what a LevelPlay ad was served by and what its impression pays
// (revenue in USD per impression).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    private final String adNetwork;
    private final Double revenue;

    public AdInfo(String adNetwork, Double revenue) {
        this.adNetwork = adNetwork;
        this.revenue = revenue;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public Double getRevenue() {
        return revenue;
    }

    public String getEncryptedCPM() {
        return "";
    }
}
