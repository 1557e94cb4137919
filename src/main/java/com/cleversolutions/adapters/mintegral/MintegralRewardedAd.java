/*
 * Loads and shows a Mintegral rewarded video won through bidding, following the same flow as the
 * interstitial. onPrepare builds a bid reward video handler, registers this object as its listener
 * and loads it from the bid token in the ids, after which SDK callbacks drive the base class. It
 * differs by reporting itself as not cacheable and by flagging a completed view when the video
 * closes. dispose detaches the listener and drops the handler.
 */
package com.cleversolutions.adapters.mintegral;

import com.cleversolutions.ads.bidding.BidError;
import com.cleversolutions.ads.mediation.MediationAd;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import logging.ErrorLogger;

public final class MintegralRewardedAd extends MediationAd implements RewardVideoListener {

    public final MBridgeIds ids;
    /**
     * Null before onPrepare and after dispose; isReady and getAdapterVersion depend on it.
     */
    public MBBidRewardVideoHandler handler;

    public MintegralRewardedAd(MBridgeIds ids) {
        this.ids = ids;
    }

    @Override
    public void dispose() {
        super.dispose();
        MBBidRewardVideoHandler handler = this.handler;
        if (handler != null) {
            handler.setRewardVideoListener(null);
        }
        this.handler = null;
    }

    @Override
    public boolean isReady() {
        return super.isReady() && handler != null;
    }

    /**
     * Reports false, unlike the interstitial, which keeps the base behaviour.
     */
    @Override
    public boolean isCacheable() {
        return false;
    }

    @Override
    public String getVersion() {
        return "MAL_16.4.21";
    }

    @Override
    public String getAdapterVersion() {
        MBBidRewardVideoHandler handler = this.handler;
        return handler == null ? null : handler.getRequestId();
    }

    @Override
    public void onPrepare() {
        MBBidRewardVideoHandler handler = new MBBidRewardVideoHandler(getContext(),
                ids.getPlacementId(), ids.getUnitId());
        handler.setRewardVideoListener(this);
        handler.loadFromBid(ids.getBidToken());
        this.handler = handler;
    }

    @Override
    public void doLoad() {
        postSetup();
    }

    /**
     * Shows only when a handler exists and reports its bid ready; otherwise the show fails with
     * "Ad not ready".
     */
    @Override
    public void doShow() {
        MBBidRewardVideoHandler handler = this.handler;
        if (handler != null && handler.isBidReady()) {
            handler.showFromBid();
        } else {
            showFailed("Ad not ready");
        }
    }

    /**
     * The loaded state comes from onVideoLoadSuccess; onLoadSuccess does nothing.
     */
    @Override
    public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        onAdLoaded();
    }

    @Override
    public void onLoadSuccess(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onVideoLoadFail(MBridgeIds mBridgeIds, String errorMsg) {
        // The SDK message is parsed into a BidError whose fields are passed to postAction.
        BidError error = ErrorLogger.parseError(errorMsg);
        postAction((String) error.filters, error.maxDepth, -1f);
    }

    @Override
    public void onAdShow(MBridgeIds mBridgeIds) {
        onAdShown();
    }

    @Override
    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        // setContentFlag is called only when the reward info reports a complete view.
        if (rewardInfo.isCompleteView()) {
            setContentFlag();
        }
        // The closed callback is scheduled on every close, whether or not the video was completed.
        scheduleClosed();
    }

    @Override
    public void onShowFail(MBridgeIds mBridgeIds, String errorMsg) {
        // A null SDK message is replaced with "Internal".
        showFailed(errorMsg == null ? "Internal" : errorMsg);
    }

    @Override
    public void onVideoAdClicked(MBridgeIds mBridgeIds) {
        onAdClicked();
    }

    @Override
    public void onVideoComplete(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onEndcardShow(MBridgeIds mBridgeIds) {
    }
}
