// Stand-in for the Google Mobile Ads SDK (play-services-ads): a banner view. loadAd answers on the
// main thread: an empty ad unit id is an invalid request, any other fills the view.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseAdView extends FrameLayout {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int responses;

    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is dropped and no paid event is ever reported in this stub, unlike the SDK,
     * which calls it with the value of each paid impression.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void loadAd(AdRequest request) {
        MAIN.post(() -> {
            AdListener l = listener;
            if (destroyed || l == null) return;
            if (adUnitId == null || adUnitId.isEmpty() || adSize == null) {
                l.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid request: ad unit id and size are required"));
                return;
            }
            responseInfo = new ResponseInfo(adUnitId + "#" + (++responses));
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Ad " + adSize.getWidth() + "x" + adSize.getHeight());
            addView(label, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            l.onAdLoaded();
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
