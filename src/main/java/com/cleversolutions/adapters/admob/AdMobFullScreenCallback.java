package com.cleversolutions.adapters.admob;

import com.cleversolutions.ads.mediation.MediationAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;

import kotlin.jvm.internal.Intrinsics;
import util.JsonExceptions;

/**
 * Shared by the interstitial and rewarded ads. It forwards show, click, failure and paid events to
 * the owning ad.
 */
public final class AdMobFullScreenCallback extends FullScreenContentCallback
		implements OnPaidEventListener {

	public final MediationAd listener;

	public AdMobFullScreenCallback(MediationAd listener) {
		this.listener = listener;
	}

	@Override
	public void onAdImpression() {
		// The impression, not the opening of the full-screen content, counts as the ad being
		// shown.
		listener.onAdShown();
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		// The close reaches the owning ad 200 ms after dismissal, through scheduleClosed.
		listener.scheduleClosed();
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError p0) {
		Intrinsics.checkNotNullParameter(p0, "p0");
		listener.showFailed(p0.toString());
	}

	@Override
	public void onAdClicked() {
		listener.onAdClicked();
	}

	@Override
	public void onPaidEvent(AdValue value) {
		JsonExceptions.handlePaidEvent(listener,value);
	}
}
