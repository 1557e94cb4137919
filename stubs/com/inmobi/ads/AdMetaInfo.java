// Stand-in for the InMobi SDK's meta info of a fetched ad: creative id, bid and bid info.
package com.inmobi.ads;

import org.json.JSONObject;

public final class AdMetaInfo {
    private final String creativeId;
    private final JSONObject bidInfo;

    public AdMetaInfo(String creativeId, JSONObject bidInfo) {
        this.creativeId = creativeId;
        this.bidInfo = bidInfo;
    }

    public String getCreativeID() {
        return creativeId;
    }

    public JSONObject getBidInfo() {
        return bidInfo;
    }

    public double getBid() {
        return bidInfo.optDouble("bidValue", 0.0);
    }
}
