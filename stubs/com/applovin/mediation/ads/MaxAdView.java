// Stand-in for the AppLovin MAX SDK: a banner view. loadAd answers on the main thread: an empty ad
// unit id is invalid, any other fills the view with a label of its format.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;
import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private final MaxAdFormat format;
    private final Map<String, String> extras = new HashMap<>();
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean destroyed;

    /**
     * The SDK argument is ignored.
     */
    public MaxAdView(String adUnitId, MaxAdFormat format, AppLovinSdk sdk, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /**
     * Extras are kept but never read.
     */
    public void setExtraParameter(String key, String value) {
        extras.put(key, value);
    }

    /**
     * Does nothing; this view never refreshes itself.
     */
    public void stopAutoRefresh() {
    }

    public void loadAd() {
        MAIN.post(() -> {
            MaxAdViewAdListener l = listener;
            if (destroyed || l == null) return;
            // Only a null or empty id fails; NO_FILL is never sent.
            if (adUnitId == null || adUnitId.isEmpty()) {
                l.onAdLoadFailed(adUnitId, new MaxError(MaxError.INVALID_AD_UNIT_ID, "Invalid ad unit id"));
                return;
            }
            MaxAd ad = new MaxAd(format, adUnitId);
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Ad " + format.width + "x" + format.height);
            addView(label, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            l.onAdLoaded(ad);
            MaxAdRevenueListener revenue = revenueListener;
            // Revenue is paid right after each load.
            if (revenue != null) revenue.onAdRevenuePaid(ad);
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
