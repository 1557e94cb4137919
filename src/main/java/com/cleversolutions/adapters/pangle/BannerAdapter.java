/*
 * Wraps a Pangle banner as a view ad. doLoad picks a banner size from sizeType and asks the SDK to
 * load it, with this object as the load listener. onAdLoaded stores the returned banner, registers
 * this object for its interaction callbacks and signals success, and errors go to
 * PangleErrors.report. The view, the bidding client and the ad-info lookups all read the stored
 * bannerAd, and dispose hands it to showAsync, whose showAction callback destroys it.
 */
package com.cleversolutions.adapters.pangle;

import android.view.View;

import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.cleversolutions.ads.mediation.MediationAd;
import com.cleversolutions.ads.mediation.ViewAdBase;

import errors.PangleErrors;

import java.util.Map;

public final class BannerAdapter extends ViewAdBase implements PAGBannerAdLoadListener, PAGBannerAdInteractionListener, PangleAdHolder {

    public final String slotId;

    public BannerAdapter(String slotId) {
        super(true);
        this.slotId = slotId;
    }

    public PAGBannerAd bannerAd;

    @Override
    public void doLoad() {
        PAGBannerSize bannerSize;
        // sizeType 1 maps to 728x90 and 2 maps to 300x250; every other value, including 0, falls
        // back to 320x50.
        if (sizeType == 1) {
            bannerSize = PAGBannerSize.BANNER_W_728_H_90;
        } else {
            bannerSize = sizeType != 2 ? PAGBannerSize.BANNER_W_320_H_50 : PAGBannerSize.BANNER_W_300_H_250;
        }
        PAGBannerRequest bannerRequest = new PAGBannerRequest(bannerSize);
        // Loading is asynchronous: the result arrives later through onAdLoaded or onError on this
        // same object.
        PAGBannerAd.loadAd(slotId, bannerRequest, this);
    }

    @Override
    public void onError(int code, String message) {
        PangleErrors.report(this, code, message);
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdLoaded(Object loadedAd) {
        PAGBannerAd ad = (PAGBannerAd) loadedAd;
        // A null ad is reported through postAction with code 0, and no bannerAd is stored, so
        // getAdView keeps returning null.
        if (ad == null) postAction("Loaded but instance is lost", 0, -1f);
        else {
            // The interaction listener is attached before onAdLoaded publishes the ad, so it is in
            // place for callbacks from the first display.
            ad.setAdInteractionListener(this);
            this.bannerAd = ad;
            onAdLoaded();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // The field is read after super.dispose() and cleared last, so the same instance is passed
        // to showAsync and is not reachable afterwards.
        PAGBannerAd ad = this.bannerAd;
        showAsync(ad);
        this.bannerAd = null;
    }

    @Override
    public void showAction(Object target) {
        // Only a PAGBannerAd target is destroyed; any other target gets just the base handling.
        super.showAction(target);
        if (target instanceof PAGBannerAd) {
            ((PAGBannerAd) target).destroy();
        }
    }

    @Override
    public PAGClientBidding getBiddingClient() {
        return bannerAd;
    }

    @Override
    public PangleAd getPangleAd() {
        return bannerAd;
    }

    @Override
    public String getVersion() {
        return PAGSdk.getSDKVersion();
    }

    @Override
    public View getAdView() {
        PAGBannerAd ad = bannerAd;
        // Null until a banner has loaded, and null again after dispose.
        return ad != null ? ad.getBannerView() : null;
    }

    @Override
    public String getAdapterVersion() {
        // Returns the tag_id entry of the ad's media extra info when it is a String. It returns
        // null when no ad is loaded, the map is missing or the value has another type.
        PangleAd adInfo = getPangleAd();
        Map<String, Object> extraInfo = adInfo != null ? adInfo.getMediaExtraInfo() : null;
        Object value = extraInfo != null ? extraInfo.get("tag_id") : null;
        if (value instanceof String) return (String) value;
        return null;
    }

}
