/*
 * Loads and shows a Mintegral interstitial won through bidding. onPrepare creates a bid
 * interstitial handler for the placement and unit, registers this object as its listener and loads
 * it from the bid token that the bid request put into the ids. The handler's callbacks then drive
 * the base class through load success or failure, show, click, show failure and close. doShow
 * shows only when the handler reports the bid ready. dispose detaches the listener and drops the
 * handler.
 */
package com.cleversolutions.adapters.mintegral;

import com.cleversolutions.ads.bidding.BidError;
import com.cleversolutions.ads.mediation.MediationAd;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import logging.ErrorLogger;

public final class MintegralInterstitialAd extends MediationAd implements NewInterstitialListener {

    public final MBridgeIds ids;
    /**
     * Null before onPrepare and after dispose; isReady and getAdapterVersion depend on it.
     */
    public MBBidNewInterstitialHandler handler;

    public MintegralInterstitialAd(MBridgeIds ids) {
        this.ids = ids;
    }

    @Override
    public void dispose() {
        super.dispose();
        MBBidNewInterstitialHandler handler = this.handler;
        if (handler != null) {
            handler.setInterstitialVideoListener(null);
        }
        this.handler = null;
    }

    @Override
    public boolean isReady() {
        return super.isReady() && handler != null;
    }

    @Override
    public String getVersion() {
        return "MAL_16.4.21";
    }

    /**
     * Returns the handler's request id, or null when there is no handler.
     */
    @Override
    public String getAdapterVersion() {
        MBBidNewInterstitialHandler handler = this.handler;
        return handler == null ? null : handler.getRequestId();
    }

    @Override
    public void onPrepare() {
        MBBidNewInterstitialHandler handler = new MBBidNewInterstitialHandler(getContext(),
                ids.getPlacementId(), ids.getUnitId());
        handler.setInterstitialVideoListener(this);
        handler.loadFromBid(ids.getBidToken());
        // Assigned only after the load has started, so isReady stays false until this point.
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
        MBBidNewInterstitialHandler handler = this.handler;
        if (handler != null && handler.isBidReady()) {
            handler.showFromBid();
        } else {
            showFailed("Ad not ready");
        }
    }

    @Override
    public void onAdShow(MBridgeIds mBridgeIds) {
        onAdShown();
    }

    @Override
    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        // Every close schedules the closed callback. The reward info is ignored here.
        scheduleClosed();
    }

    /**
     * The loaded state comes from this resource callback; onLoadCampaignSuccess does nothing.
     */
    @Override
    public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
        onAdLoaded();
    }

    /**
     * The SDK message is parsed into a BidError whose fields are passed to postAction.
     */
    @Override
    public void onResourceLoadFail(MBridgeIds mBridgeIds, String errorMsg) {
        BidError error = ErrorLogger.parseError(errorMsg);
        postAction((String) error.filters, error.maxDepth, -1f);
    }

    @Override
    public void onShowFail(MBridgeIds mBridgeIds, String errorMsg) {
        // A null SDK message is replaced with "Internal".
        showFailed(errorMsg == null ? "Internal" : errorMsg);
    }

    @Override
    public void onAdClicked(MBridgeIds mBridgeIds) {
        onAdClicked();
    }

    @Override
    public void onVideoComplete(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onEndcardShow(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
    }

    @Override
    public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {
    }

}
