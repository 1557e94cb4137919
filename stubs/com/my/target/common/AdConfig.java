// Stand-in for the myTarget SDK: an ad's load settings (bid id to load by, refresh).
package com.my.target.common;

public final class AdConfig {
    private String bidId;
    private boolean refreshAd = true;

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public String getBidId() {
        return bidId;
    }

    public void setRefreshAd(boolean refreshAd) {
        this.refreshAd = refreshAd;
    }
}
