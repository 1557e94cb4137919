// Stand-in for the Mintegral SDK: a rewarded video loaded by bid token.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBBidRewardVideoHandler extends BidFullscreenHandler {
    private RewardVideoListener listener;

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void loaded() {
        if (listener == null) return;
        listener.onLoadSuccess(ids);
        listener.onVideoLoadSuccess(ids);
    }

    @Override
    protected void failed(String message) {
        if (listener != null) listener.onVideoLoadFail(ids, message);
    }

    @Override
    protected void shown() {
        if (listener != null) listener.onAdShow(ids);
    }

    @Override
    protected void showFailed(String message) {
        if (listener != null) listener.onShowFail(ids, message);
    }

    @Override
    protected void closed() {
        // Every close here reports a full view, RewardInfo(true), whatever the user did; the real
        // SDK reports actual viewing.
        if (listener == null) return;
        listener.onVideoComplete(ids);
        listener.onAdClose(ids, new RewardInfo(true));
    }
}
