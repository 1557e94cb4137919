// Stand-in for the Mintegral SDK: the banner view. loadFromBid answers on the main thread: a token
// the bid stand-in (mbbid.out.BidManager) issued for this unit fills the view with a labelled ad,
// any other fails.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.mbridge.msdk.mbbid.out.BidManager;

public class MBBannerView extends FrameLayout {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BannerSize size;
    private MBridgeIds ids;
    private BannerAdListener listener;
    private String requestId;
    private boolean released;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.size = size;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    /**
     * This does nothing here, while Mintegral's banner reloads itself on this interval in seconds.
     */
    public void setRefreshTime(int seconds) {
    }

    /**
     * This does nothing here, while Mintegral shows a close button on the banner when this is
     * true.
     */
    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String token) {
        MAIN.post(() -> {
            BannerAdListener l = listener;
            if (released || l == null) return;
            if (size == null || !BidManager.redeem(token, ids.getUnitId())) {
                l.onLoadFailed(ids, "EXCEPTION_RETURN_EMPTY: no ad for this bid token");
                return;
            }
            requestId = token;
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Mintegral " + size.getWidth() + "x" + size.getHeight());
            label.setOnClickListener(v -> l.onClick(ids));
            addView(label);
            l.onLoadSuccessed(ids);
        });
    }

    public String getRequestId() {
        return requestId;
    }

    public void release() {
        released = true;
        removeAllViews();
    }
}
