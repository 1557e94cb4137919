/*
 * Forwards full-screen content events from an interstitial or rewarded ad to the owning
 * MediationAd. An impression goes to onAdShown, a dismissal to scheduleClosed, and a show failure
 * to showFailed with the error text. Clicks and paid events are passed on the same way. Each
 * owning ad creates one instance and attaches it right before every show.
 */
package com.cleversolutions.adapters.admob;

import com.cleversolutions.ads.mediation.MediationAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;

import kotlin.jvm.internal.Intrinsics;
import util.JsonExceptions;

public final class AdMobFullScreenCallback extends FullScreenContentCallback
		implements OnPaidEventListener {

	public final MediationAd ad;

	public AdMobFullScreenCallback(MediationAd ad) {
		this.ad = ad;
	}

	@Override
	public void onAdImpression() {
		ad.onAdShown();
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		// The close reaches the owning ad 200 ms after dismissal, through scheduleClosed.
		ad.scheduleClosed();
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError error) {
		Intrinsics.checkNotNullParameter(error, "p0");
		ad.showFailed(error.toString());
	}

	@Override
	public void onAdClicked() {
		ad.onAdClicked();
	}

	@Override
	public void onPaidEvent(AdValue value) {
		JsonExceptions.handlePaidEvent(ad, value);
	}
}
