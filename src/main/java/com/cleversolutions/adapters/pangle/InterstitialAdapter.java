/*
 * Wraps a Pangle interstitial. doLoad requests one for slotId, and onAdLoaded stores the result in
 * interstitialAd, which isReady, doShow and the bidding lookups read. doShow registers this object
 * as the interaction listener and shows the ad on the current activity, so show and dismissal come
 * back to the callbacks here. Load errors are passed to PangleErrors.report, and dispose drops the
 * stored ad.
 */
package com.cleversolutions.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.cleversolutions.ads.mediation.MediationAd;

import errors.PangleErrors;

import java.util.Map;

public final class InterstitialAdapter extends MediationAd implements
        PAGInterstitialAdLoadListener, PAGInterstitialAdInteractionListener, PangleAdHolder {

    public final String slotId;

    public InterstitialAdapter(String slotId) {
        super();
        this.slotId = slotId;
    }

    public PAGInterstitialAd interstitialAd;

    @Override
    public void doLoad() {
        PAGInterstitialRequest interstitialRequest = new PAGInterstitialRequest();
        PAGInterstitialAd.loadAd(slotId, interstitialRequest, this);
    }

    @Override
    public void doShow() {
        PAGInterstitialAd ad = this.interstitialAd;
        if (ad == null) {
            // A missing ad is reported as a show failure rather than thrown, for example after
            // dispose has cleared the field.
            showFailed("Ad not ready");
        } else {
            // The listener is set just before show, so onAdShowed and onAdDismissed reach this
            // adapter.
            ad.setAdInteractionListener(this);
            ad.show(getActivity());
        }
    }

    @Override
    public void onError(int code, String message) {
        PangleErrors.report(this, code, message);
    }

    @Override
    public void onAdShowed() {
        onAdShown();
    }

    @Override
    public void onAdDismissed() {
        // Dismissal only schedules the closed callback; the consumed ad reference is not cleared
        // here.
        scheduleClosed();
    }

    @Override
    public void onAdLoaded(Object loadedAd) {
        PAGInterstitialAd ad = (PAGInterstitialAd) loadedAd;
        // A null ad is reported through postAction with code 0 and leaves interstitialAd as it
        // was.
        if (ad == null) postAction("Loaded but instance is lost", 0, -1f);
        else {
            this.interstitialAd = ad;
            onAdLoaded();
        }
    }

    public boolean isReady() {
        // Needs both the base state and a stored ad, so this returns false after dispose.
        if (!super.isReady()) return false;
        return interstitialAd != null;
    }

    @Override
    public void dispose() {
        super.dispose();
        // Dropping the reference makes getBiddingClient and getPangleAd return null from here on.
        this.interstitialAd = null;
    }

    @Override
    public PAGClientBidding getBiddingClient() {
        return interstitialAd;
    }

    @Override
    public PangleAd getPangleAd() {
        return interstitialAd;
    }

    @Override
    public String getVersion() {
        return PAGSdk.getSDKVersion();
    }

    @Override
    public String getAdapterVersion() {
        // Returns the tag_id entry of the ad's media extra info when it is a String, otherwise
        // null, including when nothing is loaded.
        PangleAd adInfo = getPangleAd();
        Map<String, Object> extraInfo = adInfo != null ? adInfo.getMediaExtraInfo() : null;
        Object value = extraInfo != null ? extraInfo.get("tag_id") : null;
        if (value instanceof String) return (String) value;
        return null;
    }

}
