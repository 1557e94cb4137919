/*
 * Wraps a Google Mobile Ads banner view as a mediation view ad. doLoad creates the AdView from the
 * application context if none exists, may update adSizeFixed, and then calls postSetup. onPrepare
 * configures the size, unit id and listeners on that same view and starts the request. Load,
 * failure, click and paid events from the SDK are forwarded to this object or to JsonExceptions.
 * Visibility changes reported by the base class pause or resume the view.
 */
package com.cleversolutions.adapters.admob;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.MainThread;

import com.cleversolutions.ads.android.CAS;
import com.cleversolutions.ads.mediation.ViewAdBase;
import com.cleversolutions.internal.impl.DefaultSettings;
import com.cleversolutions.internal.services.ActivityTracker;
import com.cleversolutions.internal.services.CoreState;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import kotlin.jvm.internal.Intrinsics;
import util.JsonExceptions;

public class AdMobBanner extends ViewAdBase implements OnPaidEventListener {

	public final String adUnitId;
	public final AdRequest.Builder request;
	public final boolean sizeFixed;

	/**
	 * Created in doLoad and reused by later loads while it is non-null; dispose sets it to null,
	 * so onPrepare depends on doLoad having run first on this instance.
	 */
	public BaseAdView adView;

	/**
	 * sizeFixed goes to the base class as adSizeFixed and also decides in doLoad whether adSizeFixed is taken
	 * from the timeout setting.
	 */
	public AdMobBanner(String adUnitId, AdRequest.Builder request, boolean sizeFixed) {
		super(sizeFixed);
		this.adUnitId = adUnitId;
		this.request = request;
		this.sizeFixed = sizeFixed;
		this.useCache = true;
	}

	@Override
	public final void dispose() {
		super.dispose();
		showAsync(adView);
		adView = null;
	}

	@MainThread
	@Override
	public final void onPrepare() {
		BaseAdView adView = this.adView;
		Intrinsics.checkNotNull(adView);
		// Setting VISIBLE and reading it back detects when the system refuses to show the view;
		// the Error then stops preparation before any request is sent.
		adView.setVisibility(View.VISIBLE);
		if (adView.getVisibility() != View.VISIBLE)
			throw new Error("Ad blocked by OS");

		adView.setBackgroundColor(Color.TRANSPARENT);

		// An adaptive size uses only its width with the current orientation, and type 3 uses width
		// and height as an inline adaptive size; any other size falls to sizeType, where 1 gives
		// LEADERBOARD, 2 gives MEDIUM_RECTANGLE and any other value gives BANNER.
		AdSize adSize;
		com.cleversolutions.ads.AdSize size = this.adSize;
		if (size.isAdaptive()) {
			adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(((ActivityTracker)CoreState.contextService).requireApplication(), size.width);
		} else if (size.type == 3) {
			adSize = AdSize.getInlineAdaptiveBannerAdSize(size.width, size.height);
		} else {
			switch (sizeType) {
				case 1:
					adSize = AdSize.LEADERBOARD;
					break;
				case 2:
					adSize = AdSize.MEDIUM_RECTANGLE;
					break;
				default:
					adSize = AdSize.BANNER;
					break;
			}
		}
		adView.setAdSize(adSize);
		adView.setAdUnitId(adUnitId);
		// The ad listener and the paid-event listener are attached before loadAd, so callbacks
		// from this request reach this object.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				AdMobBanner.this.onAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(LoadAdError error) {
				JsonExceptions.handleLoadError(AdMobBanner.this, error);
			}

			@Override
			public void onAdClicked() {
				AdMobBanner.this.onAdClicked();
			}
		});
		adView.setOnPaidEventListener(this);
		BaseAdView loadingView = this.adView;
		// Intrinsics.checkNotNull throws if the field is null, so loadAd never runs on a missing
		// view.
		Intrinsics.checkNotNull(loadingView);
		loadingView.loadAd(request.build());
	}

	@Override
	public final void doLoad() {
		// A view kept from an earlier load is reused instead of being created again.
		if (this.adView == null) {
			adView = new AdView(((ActivityTracker)CoreState.contextService).requireApplication());
		}
		// adSizeFixed changes only when sizeFixed is false. It becomes true when the configured
		// timeout is under 30 seconds.
		if (!sizeFixed) {
			DefaultSettings settings = (DefaultSettings) CAS.settings;
			this.adSizeFixed = settings.getTimeoutSeconds() < 30;
		}
		postSetup();
	}

	@Override
	public View getAdView() {
		return adView;
	}

	@Override
	public final void onViewHidden() {
		BaseAdView adView = this.adView;
		// The null check makes pause a no-op after dispose has cleared the view.
		if (adView != null) adView.pause();
	}

	@Override
	public final void onViewShown() {
		BaseAdView adView = this.adView;
		// The null check makes resume a no-op after dispose has cleared the view.
		if (adView != null) adView.resume();
	}

	@Override
	public final String getAdapterVersion() {
		// Returns the response id of the last loaded response, or null before any load or after
		// dispose.
		BaseAdView adView = this.adView;
		if (adView != null) {
			ResponseInfo info = adView.getResponseInfo();
			if (info != null) {
				return info.getResponseId();
			}
		}
		return null;
	}

	@Override
	public final void showAction(Object target) {
		Intrinsics.checkNotNullParameter(target, "target");
		super.showAction(target);
		// Only AdView targets are destroyed; any other target goes through the base showAction
		// alone.
		if (target instanceof AdView) {
			((BaseAdView)target).destroy();
		}
	}

	@Override
	public void onPaidEvent(AdValue value) {
		JsonExceptions.handlePaidEvent(this, value);
	}

	@Override
	public final String getVersion() {
		return "21.5.0";
	}
}
