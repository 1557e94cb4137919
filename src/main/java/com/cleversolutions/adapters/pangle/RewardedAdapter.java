/*
 * Wraps a Pangle rewarded ad. doLoad requests one for slotId, and onAdLoaded stores it in
 * rewardedAd, which isReady, doShow and the bidding lookups read. doShow registers this object as
 * the interaction listener and shows the ad on the current activity. Shown, dismissed and reward
 * callbacks then come back here, and onUserEarnedReward sets the content flag. Load errors go to
 * PangleErrors.report.
 */
package com.cleversolutions.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.cleversolutions.ads.mediation.MediationAd;

import errors.PangleErrors;

import java.util.Map;

public final class RewardedAdapter extends MediationAd implements
        PAGRewardedAdLoadListener, PAGRewardedAdInteractionListener, PangleAdHolder {

    public final String slotId;

    public RewardedAdapter(String slotId) {
        super();
        this.slotId = slotId;
    }

    public PAGRewardedAd rewardedAd;

    @Override
    public void doLoad() {
        PAGRewardedRequest rewardedRequest = new PAGRewardedRequest();
        PAGRewardedAd.loadAd(slotId, rewardedRequest, this);
    }

    @Override
    public void doShow() {
        PAGRewardedAd ad = rewardedAd;
        if (ad == null) {
            // A missing ad is reported as a show failure instead of being thrown.
            showFailed("Ad not ready");
        } else {
            // The listener is set just before show, so the show, dismiss and reward callbacks
            // reach this adapter.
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
        // Dismissal only schedules the closed callback; the ad reference stays until replaced.
        scheduleClosed();
    }

    @Override
    public void onAdLoaded(Object loadedAd) {
        PAGRewardedAd ad = (PAGRewardedAd) loadedAd;
        // A null ad is reported through postAction with code 0 and leaves rewardedAd unchanged.
        if (ad == null) postAction("Loaded but instance is lost", 0, -1f);
        else {
            this.rewardedAd = ad;
            onAdLoaded();
        }
    }

    @Override
    public void onUserEarnedReward(PAGRewardItem item) {
        // The content flag is set only on a successful reward; a failed reward leaves it unset.
        setContentFlag();
    }

    @Override
    public void onUserEarnedRewardFail(int code, String message) {
    }

    public boolean isReady() {
        // Needs both the base state and a stored ad.
        if (!super.isReady()) return false;
        return rewardedAd != null;
    }

    @Override
    public PAGClientBidding getBiddingClient() {
        return rewardedAd;
    }

    @Override
    public PangleAd getPangleAd() {
        return rewardedAd;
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
