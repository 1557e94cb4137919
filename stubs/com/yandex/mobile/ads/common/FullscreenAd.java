// Stand-in for the Yandex Mobile Ads SDK: what its interstitial and rewarded ads share. loadAd answers
// on the main thread: an empty ad unit id is an invalid request, any other loads. show() shows a
// loaded ad once: it is on screen for DISPLAY_MILLIS, then dismissed.
package com.yandex.mobile.ads.common;

import android.os.Handler;
import android.os.Looper;

public abstract class FullscreenAd {
    public static final long DISPLAY_MILLIS = 5000L;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String adUnitId;
    private boolean loaded;
    private boolean destroyed;

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        MAIN.post(() -> {
            if (destroyed) return;
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed(new AdRequestError(AdRequestError.INVALID_REQUEST, "Invalid request: empty ad unit id"));
                return;
            }
            loaded = true;
            loaded();
        });
    }

    public boolean isLoaded() {
        return loaded && !destroyed;
    }

    /**
     * Nothing appears on screen in this stub: a loaded ad reports shown, then dismissed after
     * DISPLAY_MILLIS, whereas the SDK opens a full-screen ad that the user closes.
     */
    public void show() {
        MAIN.post(() -> {
            if (!isLoaded()) return;
            loaded = false;
            shown(new ImpressionData(adUnitId));
            MAIN.postDelayed(() -> {
                if (!destroyed) dismissed();
            }, DISPLAY_MILLIS);
        });
    }

    public void destroy() {
        destroyed = true;
    }

    protected abstract void loaded();

    protected abstract void failed(AdRequestError error);

    protected abstract void shown(ImpressionData data);

    /** The ad was watched to its end and closed. */
    protected abstract void dismissed();
}
