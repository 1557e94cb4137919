/*
 * Adapts a loaded Google NativeAd to NativeAdContent by reading each asset from the wrapped ad on
 * every call. Text getters return the SDK values unchanged. Media and icon getters check for a
 * missing asset and then return null, false or a default value.
 */
package com.cleversolutions.adapters.admob;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;

import nativeads.NativeAdContent;

public final class AdMobNativeAd extends NativeAdContent {

	public final NativeAd nativeAd;

	public AdMobNativeAd(NativeAd nativeAd) {
		this.nativeAd = nativeAd;
	}

	@Override
	public View createMediaView(Context context) {
		// Without media content it returns null, so callers get no media view instead of an empty
		// one.
		MediaContent mediaContent = nativeAd.getMediaContent();
		if (mediaContent != null) {
			MediaView mediaView = new MediaView(context);
			mediaView.setMediaContent(mediaContent);
			return mediaView;
		}
		return null;
	}

	@Override
	public String getAdvertiser() {
		return nativeAd.getAdvertiser();
	}

	@Override
	public String getBody() {
		return nativeAd.getBody();
	}

	@Override
	public String getCallToAction() {
		return nativeAd.getCallToAction();
	}

	@Override
	public boolean hasVideoContent() {
		MediaContent mediaContent = nativeAd.getMediaContent();
		if (mediaContent != null) {
			// Reports video only when media content exists and contains video; no media means
			// false.
			return mediaContent.hasVideoContent();
		}
		return false;
	}

	@Override
	public String getHeadline() {
		return nativeAd.getHeadline();
	}

	@Override
	public Drawable getIconDrawable() {
		// Returns null when the ad carries no icon; getIconUri handles a missing icon the same
		// way.
		NativeAd.Image icon = nativeAd.getIcon();
		return icon != null ? icon.getDrawable() : null;
	}

	@Override
	public Uri getIconUri() {
		NativeAd.Image icon = nativeAd.getIcon();
		return icon != null ? icon.getUri() : null;
	}

	@Override
	public float getMediaAspectRatio() {
		MediaContent mediaContent = nativeAd.getMediaContent();
		if (mediaContent != null) {
			return mediaContent.getAspectRatio();
		}
		// Without media content the ratio falls back to 1.7777778, which is 16 divided by 9.
		return 1.7777778f;
	}

	@Override
	public String getPrice() {
		return nativeAd.getPrice();
	}

	@Override
	public String getStore() {
		return nativeAd.getStore();
	}
}
