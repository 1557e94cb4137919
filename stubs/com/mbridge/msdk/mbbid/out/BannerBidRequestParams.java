// Stand-in for the Mintegral SDK: a banner bid request (ids, floor, size in dp).
package com.mbridge.msdk.mbbid.out;

public class BannerBidRequestParams {
    final String placementId;
    final String unitId;
    final String floor;
    final int width;
    final int height;

    public BannerBidRequestParams(String placementId, String unitId, String floor, int width, int height) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.floor = floor;
        this.width = width;
        this.height = height;
    }
}
