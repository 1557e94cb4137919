// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads): the banner view. loadAd answers
// on the main thread: an empty ad unit id or no size is an invalid request, any other fills the view
// with a labelled ad and reports its impression.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

public class BannerAdView extends FrameLayout {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BannerAdEventListener listener;
    private String adUnitId;
    private AdSize adSize;
    private boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * The request is ignored and nothing is fetched: one main-thread post shows a local label,
     * unlike the SDK, which loads a served ad over the network.
     */
    public void loadAd(AdRequest request) {
        MAIN.post(() -> {
            BannerAdEventListener l = listener;
            if (destroyed || l == null) return;
            if (adUnitId == null || adUnitId.isEmpty() || adSize == null) {
                l.onAdFailedToLoad(new AdRequestError(AdRequestError.INVALID_REQUEST, "Invalid request: ad unit id and size are required"));
                return;
            }
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Yandex " + adSize.getWidth() + "x" + adSize.getHeight());
            label.setOnClickListener(v -> l.onAdClicked());
            addView(label);
            l.onAdLoaded();
            l.onImpression(new ImpressionData(adUnitId));
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
