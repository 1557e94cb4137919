/*
 * Wraps a Yandex BannerAdView as a mediation view ad: onPrepare destroys any previous view, then
 * builds, sizes and starts loading a new one with this adapter as its listener. A load failure and
 * dispose hand the view to showAsync and clear the field, and showAction destroys a BannerAdView
 * it is given.
 */
package com.cleversolutions.adapters.yandex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cleversolutions.ads.mediation.ViewAdBase;
import com.cleversolutions.internal.services.CoreState;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;

import logging.ErrorLogger;

public final class YandexBannerAdapter extends ViewAdBase implements BannerAdEventListener {

    public final String adUnitId;

    /**
     * Null until onPrepare succeeds, and again after dispose or a failed load.
     */
    public BannerAdView bannerView;

    public YandexBannerAdapter(String adUnitId) {
        super(true);
        this.adUnitId = adUnitId;
        this.useCache = true;
    }

    @Override
	public void dispose() {
        super.dispose();
        showAsync(bannerView);
        bannerView = null;
    }

    @Override
    public void onPrepare() {
        BannerAdView lastView = this.bannerView;
        if (lastView != null) {
            // Failures while tearing down the old view are reported, not thrown, so preparation
            // continues.
            try {
                lastView.setBannerAdEventListener(null);
                lastView.destroy();
            } catch (Throwable e) {
                reportFailure("Destroy view: " + e);
            }
        }
        // Cleared first so that a throw below leaves no destroyed view referenced.
        this.bannerView = null;
        Context context = getContext();
        BannerAdView view = new BannerAdView(context);
        // Reading the visibility back detects a view that is forced hidden; the Error then aborts
        // preparation with bannerView still null.
        view.setVisibility(View.VISIBLE);
        if (view.getVisibility() != View.VISIBLE) {
            throw new Error("Ad blocked by OS");
        }
        this.bannerView = view;
        // In test mode the Yandex demo unit matching the banner size is requested
        String requestUnitId;
        // A null test mode counts as off.
        if (!Boolean.TRUE.equals(CoreState.INSTANCE.getTestAdMode())) {
            requestUnitId = this.adUnitId;
        } else {
            // sizeType 1 maps to 728x90, 2 to 300x250, and any other value to 320x50.
            requestUnitId = sizeType != 1 ? sizeType != 2 ? "R-M-DEMO-320x50" : "R-M-DEMO-300x250" : "R-M-DEMO-728x90";
        }
        view.setAdUnitId(requestUnitId);
        view.setAdSize(AdSize.flexibleSize(this.adSize.width, this.adSize.height));
        // Set before loadAd so that load callbacks reach this adapter.
        view.setBannerAdEventListener(this);
        Context layoutContext = getContext();
        int width = this.adSize.widthPx(layoutContext);
        // Heights over 250 are capped at 250 dp in pixels, rounded: density 2.75 gives 250 * 2.75
        // + 0.5 = 688 px.
        int height = this.adSize.height > 250 ? (int) (250 * layoutContext.getResources().getDisplayMetrics().density + 0.5F) : this.adSize.heightPx(layoutContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        view.setLayoutParams(layoutParams);
        AdRequest request = ErrorLogger.createRequest(this);
        view.loadAd(request);
    }

    @Override
    public View getAdView() {
        return bannerView;
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        // The view is dropped so that getAdView returns null after a failed load.
        showAsync(bannerView);
        bannerView = null;
        ErrorLogger.logLoadError(this, error);
    }

    @Override
    public void onImpression(ImpressionData data) {
        ErrorLogger.logImpression(this, data);
    }

    @Override
    public void onLeftApplication() {
        // isShown is true from leaving the app until returning.
        isShown.set(true);
    }

    @Override
    public void onReturnedToApplication() {
        isShown.set(false);
    }

    @Override
    public void showAction(Object target) {
        super.showAction(target);
        // The listener is detached before destroy so that the dying view sends no callbacks here.
        if (target instanceof BannerAdView) {
            BannerAdView view = (BannerAdView) target;
            view.setBannerAdEventListener(null);
            view.destroy();
        }
    }

    @Override
    public void doLoad() {
        postSetup();
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getVersion() {
        return MobileAds.getLibraryVersion();
    }

}
