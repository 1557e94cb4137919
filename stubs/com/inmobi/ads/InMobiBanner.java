// Stand-in for the InMobi SDK's banner view (fetch and load as in AdUnit): a loaded banner shows one text line.
package com.inmobi.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.inmobi.ads.exceptions.SdkNotInitializedException;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.InMobiSdk;
import java.util.Map;

public class InMobiBanner extends FrameLayout {
    public enum AnimationType { ANIMATION_OFF }

    private final Unit unit;
    private BannerAdEventListener listener;
    private boolean destroyed;

    public InMobiBanner(Activity activity, long placementId) {
        super(activity);
        if (!InMobiSdk.isSDKInitialized()) throw new SdkNotInitializedException("InMobiBanner");
        unit = new Unit(placementId);
    }

    /**
     * Ignored in this stub, which never refreshes, unlike the InMobi banner, which refreshes on
     * its own while auto refresh is on.
     */
    public void setEnableAutoRefresh(boolean enabled) {
    }

    public void setAnimationType(AnimationType type) {
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
    }

    public PreloadManager getPreloadManager() {
        return unit;
    }

    public void load(Activity activity) {
        unit.load();
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    private final class Unit extends AdUnit {
        Unit(long placementId) {
            super(placementId);
        }

        @Override
        void onFetched(AdMetaInfo info) {
            if (!destroyed && listener != null) listener.onAdFetchSuccessful(InMobiBanner.this, info);
        }

        @Override
        void onFetchFailed(InMobiAdRequestStatus status) {
            if (!destroyed && listener != null) listener.onAdFetchFailed(InMobiBanner.this, status);
        }

        @Override
        void onLoaded(AdMetaInfo info) {
            if (destroyed || listener == null) return;
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("InMobi ad " + info.getCreativeID());
            addView(label);
            listener.onAdLoadSucceeded(InMobiBanner.this, info);
        }

        @Override
        void onLoadFailed(InMobiAdRequestStatus status) {
            if (!destroyed && listener != null) listener.onAdLoadFailed(InMobiBanner.this, status);
        }
    }
}
