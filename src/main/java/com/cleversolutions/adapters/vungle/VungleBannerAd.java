/*
 * Shows a Vungle banner for one placement through the ViewAdBase lifecycle, coordinating with
 * other instances through VungleAdHelper.banners. doLoad defers to postSetup. onPrepare refuses
 * the load with code 8 when another live, unconsumed banner holds the placement, and otherwise
 * calls j_2.c with this object as listener. onAdLoad releases a consumed previous holder, gets the
 * banner view from j_2.b, registers this instance, and builds the FrameLayout that getAdView
 * returns. onViewShown then attaches the view once. dispose passes the banner to showAsync, and
 * showAction, given that banner as target, frees the registry slot and empties the container.
 */
package com.cleversolutions.adapters.vungle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cleversolutions.ads.mediation.ViewAdBase;
import com.vungle.warren.AdConfig;
import com.vungle.warren.error.VungleException;
import com.vungle.warren.h0_2;
import com.vungle.warren.i_2;
import com.vungle.warren.j_2;
import com.vungle.warren.t1_2;
import com.vungle.warren.w_2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VungleBannerAd extends ViewAdBase implements w_2, h0_2 {
    /**
     * Starts as the placement id and is replaced by creativeId callbacks; getAdapterVersion
     * returns it.
     */
    public String creative;
    /**
     * Set only in onAdLoad after j_2.b returns a view, and isReady needs it to be non-null.
     */
    public t1_2 banner;
    public FrameLayout container;
    public final String placementId;
    public final String adMarkup;
    /**
     * While this flag is false and this instance is registered, other banners on the same
     * placement refuse to load. onAdLoad clears it after registering, and onLoadStart sets it.
     */
    public final AtomicBoolean consumed;
    /**
     * Set before j_2.b is called. It is cleared by an error or after the first attach in
     * onViewShown, so the view is added to the container at most once per load.
     */
    public boolean pendingShow;

    public VungleBannerAd(String placement, String markup) {
        super(true);
        this.placementId = placement;
        this.adMarkup = markup;
        this.consumed = new AtomicBoolean(false);
        this.creative = placement;
    }

    @Override
    public String getAdapterVersion() {
        return this.creative;
    }

    @Override
    public String getVersion() {
        return "6.12.1";
    }

    @Override
    public boolean isReady() {
        return super.isReady() && this.banner != null;
    }

    @Override
    public void doLoad() {
        postSetup();
    }

    @Override
    public void onLoadStart() {
        this.consumed.set(true);
    }

    @Override
    public void onPrepare() {
        // A cleared reference or a null entry lets the load go ahead. A live holder that is still
        // unconsumed blocks it with code 8.
        WeakReference<VungleBannerAd> weak = VungleAdHelper.banners.get(this.placementId);
        VungleBannerAd vungleBannerAd = weak != null ? weak.get() : null;
        if (vungleBannerAd != null && !vungleBannerAd.consumed.get()) {
            VungleAdHelper.reportError(this, new VungleException(8));
        } else {
            j_2.c(this.placementId, this.adMarkup, getAdConfig(), this);
        }
    }

    @Override
    public void showAction(Object target) {
        WeakReference<VungleBannerAd> weak = VungleAdHelper.banners.get(this.placementId);
        // Only the registered instance frees the slot and calls b() on the target. Any instance,
        // registered or not, empties and drops its own container.
        if (Objects.equals(weak != null ? weak.get() : null, this)) {
            // Stores null instead of removing the key, and readers treat a null entry the same as
            // an absent one.
            VungleAdHelper.banners.put(this.placementId, null);
            t1_2 banner = target instanceof t1_2 ? (t1_2)target : null;
            if (banner != null) {
                banner.b();
            }
        }
        FrameLayout container = this.container;
        if (container != null) {
            container.removeAllViews();
        }
        this.container = null;
    }

    @Override
    public void dispose() {
        super.dispose();
        // The banner is handed to showAsync before the field is cleared, so the view can still be
        // released there.
        showAsync(this.banner);
        this.banner = null;
    }

    @Override
    public void onViewShown() {
        t1_2 bannerView = this.banner;
        // Attaches only while a load is pending and a banner exists. Clearing pendingShow
        // afterwards stops a later call from adding the same view again.
        if (bannerView != null && this.pendingShow) {
            FrameLayout frameLayout = this.container;
            bannerView.setAdVisibility(true);
            frameLayout.addView(bannerView);
            bannerView.e();
            this.pendingShow = false;
        }
    }

    public final i_2 getAdConfig() {
        AdConfig.AdSize adSize;
        // sizeType 1 gives a leaderboard, 2 gives an MREC, and any other value, such as 0, gives a
        // standard banner.
        switch (this.sizeType) {
            case 1 -> adSize = AdConfig.AdSize.BANNER_LEADERBOARD;
            case 2 -> adSize = AdConfig.AdSize.VUNGLE_MREC;
            default -> adSize = AdConfig.AdSize.BANNER;
        }
        return new i_2(adSize);
    }

    @Override
    public View getAdView() {
        return this.container;
    }

    @Override
    public void creativeId(String id) {
        this.creative = id;
    }

    @Override
    public void onAdLoad(String id) {
        // A callback for a different placement fails this load rather than being ignored.
        if (!Objects.equals(id, this.placementId)) {
            reportFailure("Loaded wrong Ad format placement: " + id);
            return;
        }
        HashMap<String, WeakReference<VungleBannerAd>> banners = VungleAdHelper.banners;
        WeakReference<VungleBannerAd> weak = banners.get(this.placementId);
        VungleBannerAd prevBanner = weak != null ? weak.get() : null;
        // A consumed previous holder is released: b() is called on its view and its slot is
        // cleared. An unconsumed holder makes this load fail with code 8.
        if (prevBanner != null) {
            if (!prevBanner.consumed.get()) {
                VungleAdHelper.reportError(this, new VungleException(8));
                return;
            }
            t1_2 prevView = prevBanner.banner;
            if (prevView != null) {
                prevView.b();
            } else {
                reportFailure("Banner is presented but instance is null");
            }
            banners.put(this.placementId, null);
        }
        t1_2 banner = null;
        // Set before the call so that onError, which clears it, shows up in the check after the
        // try.
        this.pendingShow = true;
        try {
            // Keeps the VungleException handler below valid for the compiler
            if (false) {
                throw (VungleException) null;
            }
            banner = j_2.b(this.placementId, adMarkup, getAdConfig(), this);
        } catch (VungleException ex) {
            // Going through onError clears pendingShow and reports the mapped code. Any other
            // throwable reports its text with code 0.
            this.onError(this.placementId, ex);
        } catch (Throwable throwable) {
            this.pendingShow = false;
            this.postAction(throwable.toString(), 0, -1.0f);
        }
        // Stops when no view came back or when an error cleared pendingShow, leaving the registry
        // and container untouched.
        if (banner == null || !this.pendingShow) return;
        this.banner = banner;
        banner.h = true;
        // Registration happens only after success. Resetting consumed then makes other instances
        // on this placement refuse to load until onLoadStart runs.
        banners.put(this.placementId, new WeakReference<>(this));
        this.consumed.set(false);
        // The container is created empty here, and the banner view is added to it later in
        // onViewShown.
        FrameLayout layout = new FrameLayout(this.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.container = layout;
        this.onAdLoaded();
    }

    @Override
    public void onAdStart(String placementId) {}

    @Override
    public void onAdViewed(String placementId) {}

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
    }

    @Override
    public void onAdClick(String placementId) {
        // Clicks are counted only for this banner's own placement.
        if (Objects.equals(placementId, this.placementId)) onAdClicked();
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException exception) {
        // Errors for other placements are ignored. A matching error also cancels any pending
        // attach.
        if (Objects.equals(placementId, this.placementId)) {
            this.pendingShow = false;
            VungleAdHelper.reportError(this, exception);
        }
    }
}
