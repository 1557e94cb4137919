// Stand-in for the Mintegral SDK: a bid (price and the token to load its ad by) and its win or loss
// notice, which is kept (notice).
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

public class BidResponsed {
    private final String bidToken;
    private final String price;
    /** "win" or "loss <code>" once sent, else null. */
    public String notice;

    BidResponsed(String bidToken, String price) {
        this.bidToken = bidToken;
        this.price = price;
    }

    public String getBidToken() {
        return bidToken;
    }

    public String getPrice() {
        return price;
    }

    public void sendWinNotice(Context context) {
        notice = "win";
    }

    public void sendLossNotice(Context context, BidLossCode code) {
        notice = "loss " + code.code;
    }
}
