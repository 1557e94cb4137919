/*
 * Wraps an AppLovin MAX banner-style view as a mediation view ad. doLoad builds and configures a
 * MaxAdView sized from sizeType, and onPrepare makes it visible and starts the request. The
 * MaxAdViewAdListener callbacks turn MAX events into the base class's loaded, failed, clicked and
 * shown-state calls. The loaded MaxAd is kept for creative id and revenue reporting, and an
 * optional NetInfo override replaces the network name and ad unit id when it gives non-null
 * values. Auto-refresh is stopped when the view is created and again after every load result, so
 * each request yields one ad.
 */
package com.cleversolutions.adapters.applovin;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;

import com.cleversolutions.ads.mediation.NetInfo;
import com.cleversolutions.ads.mediation.ViewAdBase;

public final class AppLovinBannerAdapter extends ViewAdBase implements MaxAdViewAdListener, AdInfoSource, MaxAdRevenueListener {

    /**
     * Shared bidding configuration that supplies the MAX ad unit id and SDK instance, takes load
     * failures through reportFailure and is reset by clearLastFailure before each request.
     */
    public final AppLovinBiddingAd settings;
    @Nullable
    public MaxAdView adView;
    @Nullable
    public MaxAd maxAd;
    @Nullable
    public NetInfo infoOverride;

    /**
     * The MaxAdView is not created here but in doLoad, so adView stays null until then.
     */
    public AppLovinBannerAdapter(AppLovinBiddingAd settings) {
        super(true);
        this.settings = settings;
        useCache = true;
    }

    @Override
    public void dispose() {
        super.dispose();
        showAsync(adView);
        adView = null;
    }

    @Override
    public void onPrepare() {
        // Assumes doLoad has already set adView, and calling this first throws
        // NullPointerException. Reading the visibility back detects a view the system refuses to
        // show, and the thrown Error stops the method before loadAd runs.
        adView.setVisibility(View.VISIBLE);
        if (adView.getVisibility() != View.VISIBLE) {
            throw new Error("Ad blocked by OS");
        }
        // Any failure recorded in settings is cleared before the new request is issued.
        settings.clearLastFailure();
        adView.loadAd();
    }

    @Override
    public void doLoad() {
        Activity activity = getActivity();
        MaxAdFormat adFormat;
        // Maps sizeType to the MAX format: 2 gives MREC, 1 gives LEADER, and any other value,
        // including 0, falls back to BANNER.
        switch (sizeType) {
            case 2:
                adFormat = MaxAdFormat.MREC;
                break;
            case 1:
                adFormat = MaxAdFormat.LEADER;
                break;
            default:
                adFormat = MaxAdFormat.BANNER;
        }
        MaxAdView adView = new MaxAdView(settings.adUnitId, adFormat, settings.getAppLovinSdk(), activity);
        adView.setListener(this);
        adView.setRevenueListener(this);
        adView.setLayoutParams(createLayoutParams());
        adView.setBackgroundColor(Color.TRANSPARENT);
        // These parameters turn off MAX's own retries after a failed load and let auto-refresh
        // pause at once; with stopAutoRefresh below, every request is started by this adapter.
        adView.setExtraParameter("auto_retries_disabled", "true");
        adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
        adView.stopAutoRefresh();
        // The field is assigned only after the view is fully configured, so getAdView never
        // returns a partly set-up view.
        this.adView = adView;
        postSetup();
    }

    @Override
    public void showAction(@NonNull Object container) {
        super.showAction(container);
        if (container instanceof MaxAdView) {
            ((MaxAdView) container).destroy();
        }
    }

    @Nullable
    @Override
    public View getAdView() {
        return adView;
    }

    @NonNull
    @Override
    public String getNetworkName() {
        NetInfo infoOverride = this.infoOverride;
        String networkName;
        // The override wins only when it is set and its name is non-null; otherwise the base class
        // name is returned.
        if (infoOverride != null && (networkName = infoOverride.getNetworkName()) != null) {
            return networkName;
        }
        return super.getNetworkName();
    }

    @Nullable
    @Override
    public String getCreativeId() {
        MaxAd maxAd = this.maxAd;
        return maxAd != null ? maxAd.getCreativeId() : null;
    }

    @NonNull
    @Override
    public String getAdUnitId() {
        NetInfo infoOverride = this.infoOverride;
        String adUnitId;
        // Same rule as getNetworkName, but the fallback is settings.identifier, not the MAX
        // adUnitId used for loading.
        if (infoOverride != null && (adUnitId = infoOverride.getAdUnitId()) != null) {
            return adUnitId;
        }
        return settings.identifier;
    }

    @Override
    @MainThread
    public void onAdLoaded(@NonNull MaxAd maxAd) {
        MaxAdView adView = this.adView;
        if (adView != null) {
            // Refresh is stopped again on each load result, before the ad is stored and the base
            // class is notified.
            adView.stopAutoRefresh();
        }
        // Storing maxAd before onAdLoaded() means getCreativeId and getMaxAd already see the new
        // ad when the base class reacts.
        this.maxAd = maxAd;
        onAdLoaded();
    }

    @Override
    @MainThread
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        MaxAdView adView = this.adView;
        if (adView != null) {
            adView.stopAutoRefresh();
        }
        // Clearing maxAd keeps getCreativeId from reporting the creative of an earlier successful
        // load.
        this.maxAd = null;
        settings.reportFailure(this, error);
    }

    @Override
    public void onAdDisplayFailed(@NonNull MaxAd maxAd, MaxError maxError) {
        // Builds a "code : message" string; when maxError is null the result is "null : null".
        showFailed((maxError != null ? Integer.valueOf(maxError.getCode()) : null) + " : "
                + (maxError != null ? maxError.getMessage() : null));
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(@NonNull MaxAd maxAd) {
    }

    @Override
    public void onAdClicked(@NonNull MaxAd maxAd) {
        onAdClicked();
    }

    @Override
    public void onAdExpanded(@NonNull MaxAd maxAd) {
        // Expanded and collapsed states are mirrored into isShown, while display and hide events
        // are ignored.
        isShown.set(true);
    }

    @Override
    public void onAdCollapsed(@NonNull MaxAd maxAd) {
        isShown.set(false);
    }

    @Override
    public void onAdRevenuePaid(@NonNull MaxAd maxAd) {
        // Revenue is passed on with this adapter as the AdInfoSource, so an active NetInfo
        // override applies to it.
        AppLovinUtils.reportRevenue(this, maxAd);
    }

    @Nullable
    @Override
    public MaxAd getMaxAd() {
        return maxAd;
    }

    @Override
    public void setInfoOverride(@Nullable NetInfo netInfo) {
        this.infoOverride = netInfo;
    }

    @NonNull
    @Override
    public String getVersion() {
        return AppLovinSdk.VERSION;
    }
}
