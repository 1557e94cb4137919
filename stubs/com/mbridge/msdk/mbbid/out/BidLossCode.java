// Stand-in for the Mintegral SDK: why a bid lost.
package com.mbridge.msdk.mbbid.out;

public final class BidLossCode {
    public final int code;

    private BidLossCode(int code) {
        this.code = code;
    }

    public static BidLossCode bidTimeOut() {
        return new BidLossCode(2);
    }

    public static BidLossCode bidPriceNotHighest() {
        return new BidLossCode(102);
    }
}
