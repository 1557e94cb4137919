/*
 * Listens to a native ad request. onNativeAdLoaded keeps the ad, sets state to 2 and posts this
 * object to the main thread, where run reports the load to the owning MediationAd. run also
 * destroys the held ad when state is 1, and resets state to 0 after every run. Load failures,
 * clicks and paid events are forwarded directly without posting.
 */
package com.cleversolutions.adapters.admob;

import com.cleversolutions.ads.mediation.MediationAd;
import com.cleversolutions.basement.AppExecutors;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;
import util.JsonExceptions;

public final class AdMobNativeListener extends AdListener
		implements NativeAd.OnNativeAdLoadedListener, OnPaidEventListener, Runnable {

	public final MediationAd ad;
	public NativeAd nativeAd;
	// Pending action for run(): 1 destroys the ad, 2 reports the load
	public int state;

	public AdMobNativeListener(MediationAd ad) {
		this.ad = ad;
	}

	@Override
	public void run() {
		if (state == 1) {
			NativeAd nativeAd = this.nativeAd;
			if (nativeAd != null) nativeAd.destroy();
			// Dropping the reference after destroy keeps a later run from destroying the same ad
			// twice.
			this.nativeAd = null;
		} else if (state == 2) {
			ad.onAdLoaded();
		}
		// After the reset, a second run of the same post does nothing until state is set again.
		state = 0;
	}

	@Override
	public void onNativeAdLoaded(NativeAd nativeAd) {
		Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
		// The ad is stored before posting, so it is already held when run reports the load on the
		// main thread.
		this.nativeAd = nativeAd;
		state = 2;
		AppExecutors.INSTANCE.postOnMain(this);
	}

	@Override
	public void onAdFailedToLoad(LoadAdError error) {
		JsonExceptions.handleLoadError(ad, error);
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
