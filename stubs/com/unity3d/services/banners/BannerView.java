// Stand-in for the Unity Ads SDK: a banner view. load answers on the main thread: an empty
// placement id or a zero size is an error, any other fills the view with a label of its size.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BannerView extends FrameLayout {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String placementId;
    private final UnityBannerSize size;
    private IListener listener;
    private boolean destroyed;

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public IListener getListener() {
        return listener;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void load() {
        MAIN.post(() -> {
            IListener l = listener;
            if (destroyed || l == null) return;
            if (placementId == null || placementId.isEmpty() || size.getWidth() <= 0 || size.getHeight() <= 0) {
                l.onBannerFailedToLoad(this, new BannerErrorInfo("Invalid placement or size", BannerErrorCode.NATIVE_ERROR));
                return;
            }
            // This stub fills every valid request with a text label and no network request; the
            // real banner loads an ad and can fail with NO_FILL.
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Ad " + size.getWidth() + "x" + size.getHeight());
            addView(label, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            l.onBannerLoaded(this);
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
