// Stand-in for the Mintegral SDK: an interstitial loaded by bid token.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import com.mbridge.msdk.out.BidFullscreenHandler;
import com.mbridge.msdk.out.RewardInfo;

public class MBBidNewInterstitialHandler extends BidFullscreenHandler {
    private NewInterstitialListener listener;

    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    protected void loaded() {
        if (listener == null) return;
        listener.onLoadCampaignSuccess(ids);
        listener.onResourceLoadSuccess(ids);
    }

    @Override
    protected void failed(String message) {
        if (listener != null) listener.onResourceLoadFail(ids, message);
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
        // Every close here reports a full view, RewardInfo(true), where the real SDK reports
        // whether the ad was watched through.
        if (listener == null) return;
        listener.onVideoComplete(ids);
        listener.onAdClose(ids, new RewardInfo(true));
    }
}
