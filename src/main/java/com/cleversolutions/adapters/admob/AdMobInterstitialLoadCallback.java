/*
 * Receives the result of one interstitial load. On success it stores the ad on the owner and
 * reports the load; on failure it passes the owner and the error to
 * JsonExceptions.handleLoadError.
 */
package com.cleversolutions.adapters.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;
import util.JsonExceptions;

public final class AdMobInterstitialLoadCallback extends InterstitialAdLoadCallback {

	public final AdMobInterstitial owner;

	public AdMobInterstitialLoadCallback(AdMobInterstitial owner) {
		this.owner = owner;
	}

	@Override
	public void onAdLoaded(InterstitialAd ad) {
		Intrinsics.checkNotNullParameter(ad, "ad");
		// The ad is stored before onAdLoaded, so isReady, which requires a non-null
		// interstitialAd, already holds when the load is reported.
		owner.interstitialAd = ad;
		owner.onAdLoaded();
	}

	@Override
	public void onAdFailedToLoad(LoadAdError error) {
		JsonExceptions.handleLoadError(owner, error);
	}
}
