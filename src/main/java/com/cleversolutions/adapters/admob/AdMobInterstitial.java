/*
 * Loads and shows a Google interstitial for the mediation layer. doLoad only calls postSetup, and
 * onPrepare starts InterstitialAd.load with a request built from the stored builder.
 * AdMobInterstitialLoadCallback stores the result in interstitialAd and reports the load. doShow
 * attaches the shared AdMobFullScreenCallback before showing, so later events reach this ad.
 */
package com.cleversolutions.adapters.admob;

import com.cleversolutions.ads.mediation.MediationAd;
import com.cleversolutions.internal.services.ActivityTracker;
import com.cleversolutions.internal.services.CoreState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdMobInterstitial extends MediationAd {

	public final String adUnitId;
	public final AdRequest.Builder request;
	public final AdMobFullScreenCallback callback;

	public InterstitialAd interstitialAd;

	public AdMobInterstitial(String adUnitId, AdRequest.Builder request) {
		this.adUnitId = adUnitId;
		this.request = request;
		this.callback = new AdMobFullScreenCallback(this);
		this.useCache = true;
	}

	@Override
	public final boolean isReady() {
		// Ready only when the base state agrees and a loaded ad object is also present.
		return super.isReady() && interstitialAd != null;
	}

	@Override
	public final void dispose() {
		super.dispose();
		// Detaching the callback stops the disposed ad from forwarding further show events to this
		// object.
		if (interstitialAd != null) interstitialAd.setFullScreenContentCallback(null);
		interstitialAd = null;
	}

	@Override
	public final void doLoad() {
		postSetup();
	}

	@Override
	public final void onPrepare() {
		// Each call builds a new request from the same builder and passes this ad to a new load
		// callback.
		InterstitialAd.load(((ActivityTracker) CoreState.contextService).requireApplication(),
				adUnitId,
				request.build(),
				new AdMobInterstitialLoadCallback(this));
	}

	@Override
	public final String getAdapterVersion() {
		InterstitialAd ad = interstitialAd;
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
		InterstitialAd ad = interstitialAd;
		if (ad == null) {
			// A show without a loaded ad is reported through showFailed instead of throwing.
			showFailed("Ad not ready");
		} else {
			ad.setFullScreenContentCallback(callback);
			// The callback also receives paid events, which it passes to
			// JsonExceptions.handlePaidEvent with this ad.
			ad.setOnPaidEventListener(callback);
			ad.show(getActivity());
		}
	}

	@Override
	public final String getVersion() {
		return "21.5.0";
	}
}
