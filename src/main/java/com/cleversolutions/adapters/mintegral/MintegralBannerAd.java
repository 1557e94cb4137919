/*
 * Shows a Mintegral banner won through bidding as a mediation view ad. The bid request creates it
 * with ids that already carry the bid token. onPrepare builds and sizes the MBBannerView and loads
 * it from that token. The SDK then reports back through the BannerAdListener callbacks, which turn
 * load, click and full-screen events into the base class's state. The view stays in bannerView
 * until dispose or a failed load clears it.
 */
package com.cleversolutions.adapters.mintegral;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cleversolutions.ads.bidding.BidError;
import com.cleversolutions.ads.mediation.ViewAdBase;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;

import logging.ErrorLogger;

public final class MintegralBannerAd extends ViewAdBase implements BannerAdListener {

    public final BannerSize size;
    public final MBridgeIds ids;
    /**
     * Null until onPrepare runs, and null again after dispose or a failed load; getAdView and
     * getAdapterVersion read it.
     */
    public MBBannerView bannerView;

    public MintegralBannerAd(MBridgeIds ids, BannerSize size) {
        super(true);
        this.ids = ids;
        this.size = size;
    }

    /**
     * Hands the current view to showAsync and then drops the field, so later getAdView and
     * getAdapterVersion calls return null.
     */
    @Override
    public void dispose() {
        super.dispose();
        MBBannerView view = bannerView;
        showAsync(view);
        bannerView = null;
    }

    @Override
    public void onPrepare() {
        Context context = getContext();
        MBBannerView bannerView = new MBBannerView(context);
        bannerView.setVisibility(View.GONE);
        bannerView.init(size, ids.getPlacementId(), ids.getUnitId());
        bannerView.setRefreshTime(0);
        bannerView.setAllowShowCloseBtn(false);
        bannerView.setBannerAdListener(this);
        // The banner size is in density-independent units, so it is scaled to pixels and
        // truncated; a 320 by 50 banner at density 2.0 gets 640 by 100 pixels.
        float scale = context.getResources().getDisplayMetrics().density;
        bannerView.setLayoutParams(new ViewGroup.LayoutParams(
                (int) (size.getWidth() * scale), (int) (size.getHeight() * scale)));
        // Stored before loadFromBid, so the view can be reached if a listener callback arrives
        // during or soon after the load.
        this.bannerView = bannerView;
        bannerView.loadFromBid(ids.getBidToken());
    }

    @Override
    public String getVersion() {
        return "MAL_16.4.21";
    }

    @Override
    public String getAdapterVersion() {
        MBBannerView view = bannerView;
        return view == null ? null : view.getRequestId();
    }

    @Override
    public View getAdView() {
        return bannerView;
    }

    @Override
    public void doLoad() {
        postSetup();
    }

    /**
     * Releases the target only when it is an MBBannerView; any other target gets just the base
     * handling.
     */
    @Override
    public void showAction(Object target) {
        super.showAction(target);
        if (target instanceof MBBannerView) ((MBBannerView) target).release();
    }

    @Override
    public void onLoadSuccessed(MBridgeIds mBridgeIds) {
        onAdLoaded();
    }

    @Override
    public void onLoadFailed(MBridgeIds mBridgeIds, String errorMsg) {
        // The view is handed off and cleared as in dispose, then the SDK message is parsed into a
        // BidError whose fields go to postAction.
        showAsync(bannerView);
        bannerView = null;
        BidError error = ErrorLogger.parseError(errorMsg);
        postAction((String) error.filters, error.maxDepth, -1f);
    }

    @Override
    public void onLogImpression(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onClick(MBridgeIds mBridgeIds) {
        onAdClicked();
    }

    @Override
    public void onLeaveApp(MBridgeIds mBridgeIds) {
    }

    /**
     * Full-screen open and close set isShown to true and false.
     */
    @Override
    public void showFullScreen(MBridgeIds mBridgeIds) {
        isShown.set(true);
    }

    @Override
    public void closeFullScreen(MBridgeIds mBridgeIds) {
        isShown.set(false);
    }

    @Override
    public void onCloseBanner(MBridgeIds mBridgeIds) {
    }

}
