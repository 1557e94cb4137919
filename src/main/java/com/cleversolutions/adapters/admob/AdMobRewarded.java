/*
 * Loads and shows a Google rewarded ad for the mediation layer, in the same doLoad, onPrepare and
 * doShow order as the interstitial. An inner load callback stores rewardedAd and reports the load.
 * This object is also passed as the reward listener, so an earned reward sets the content flag.
 * Show events go through the shared AdMobFullScreenCallback.
 */
package com.cleversolutions.adapters.admob;

import com.cleversolutions.ads.mediation.MediationAd;
import com.cleversolutions.internal.services.ActivityTracker;
import com.cleversolutions.internal.services.CoreState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;
import util.JsonExceptions;

public class AdMobRewarded extends MediationAd implements OnUserEarnedRewardListener {

	public final String adUnitId;
	public final AdRequest.Builder request;
	public final AdMobFullScreenCallback callback;

	public RewardedAd rewardedAd;

	public AdMobRewarded(String adUnitId, AdRequest.Builder request) {
		this.adUnitId = adUnitId;
		this.request = request;
		this.callback = new AdMobFullScreenCallback(this);
		this.useCache = true;
	}

	@Override
	public final boolean isReady() {
		// Requires both base readiness and a loaded rewardedAd.
		return super.isReady() && rewardedAd != null;
	}

	@Override
	public final void dispose() {
		// The callback is detached and the reference dropped before super.dispose runs, the
		// reverse of the interstitial's order.
		if (rewardedAd != null) rewardedAd.setFullScreenContentCallback(null);
		rewardedAd = null;
		super.dispose();
	}

	@Override
	public final void doLoad() {
		postSetup();
	}

	@Override
	public final void onPrepare() {
		// Each call builds a new request from the shared builder.
		RewardedAd.load(((ActivityTracker) CoreState.contextService).requireApplication(),
				adUnitId,
				request.build(),
				new RewardedAdLoadCallback() {
					@Override
					public void onAdLoaded(RewardedAd ad) {
						Intrinsics.checkNotNullParameter(ad, "ad");
						// Stored before onAdLoaded, so isReady is already true when the load is
						// reported.
						rewardedAd = ad;
						AdMobRewarded.this.onAdLoaded();
					}

					@Override
					public void onAdFailedToLoad(LoadAdError error) {
						// Failures go to JsonExceptions.handleLoadError with this ad, and
						// rewardedAd keeps its earlier value.
						JsonExceptions.handleLoadError(AdMobRewarded.this, error);
					}
				});
	}

	@Override
	public final String getAdapterVersion() {
		RewardedAd ad = rewardedAd;
		if (ad != null) {
			ResponseInfo info = ad.getResponseInfo();
			if (info != null) {
				return info.getResponseId();
			}
		}
		return null;
	}

	@Override
	public final void doShow() {
		RewardedAd ad = rewardedAd;
		if (ad == null) {
			// A show without a loaded ad is reported through showFailed instead of throwing.
			showFailed("Ad not ready");
		} else {
			ad.setFullScreenContentCallback(callback);
			ad.setOnPaidEventListener(callback);
			// Passing this object as the reward listener routes the earned reward to
			// onUserEarnedReward.
			ad.show(getActivity(), this);
		}
	}

	@Override
	public final String getVersion() {
		return "21.5.0";
	}

	@Override
	public final void onUserEarnedReward(RewardItem reward) {
		Intrinsics.checkNotNullParameter(reward, "p0");
		// The content flag is the only reward handling here; the type and amount of the reward
		// item are not read.
		setContentFlag();
	}
}
