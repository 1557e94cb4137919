// Stand-in for the Mintegral SDK: a bid (price and the token to load its ad by) and its win or loss
// notice, which the bid stand-in keeps (BidManager.notices()).
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

public class BidResponsed {
    private final String bidToken;
    private final String price;
    private final String unitId;

    BidResponsed(String bidToken, String price, String unitId) {
        this.bidToken = bidToken;
        this.price = price;
        this.unitId = unitId;
    }

    public String getBidToken() {
        return bidToken;
    }

    public String getPrice() {
        return price;
    }

    public void sendWinNotice(Context context) {
        BidManager.NOTICES.add("win " + unitId + " " + price);
    }

    public void sendLossNotice(Context context, BidLossCode code) {
        BidManager.NOTICES.add("loss " + unitId + " " + price + " " + code.code);
    }
}
