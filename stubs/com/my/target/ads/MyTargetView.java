// Stand-in for the myTarget SDK (com.my.target:mytarget-sdk): the banner view. load() answers on the
// main thread: a slot id of 0 or less is no ad, any other fills the view with a labelled ad of its size; b takes
// a banner section's load result.
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.my.target.common.AdConfig;

public class MyTargetView extends FrameLayout {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** A class-init constant the merged callbacks read. */
    public static int k;

    /** The load's settings: bid id and refresh. */
    public final AdConfig c = new AdConfig();
    private final u7.b_2 customParams = new u7.b_2();
    private int slotId;
    private AdSize adSize = AdSize.f;
    private MyTargetViewListener listener;
    private boolean destroyed;

    public MyTargetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setRefreshAd(boolean refresh) {
        c.setRefreshAd(refresh);
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    public u7.b_2 getCustomParams() {
        return customParams;
    }

    public void load() {
        MAIN.post(() -> {
            MyTargetViewListener l = listener;
            if (destroyed || l == null) return;
            if (slotId <= 0) {
                l.onNoAd("No ad: invalid slot id " + slotId, this);
                return;
            }
            // Unlike the real view, which loads over the network and can answer no ad for a valid
            // slot, this stub fills every positive slot id with a text label and never calls
            // onShow.
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("myTarget " + adSize.width + "x" + adSize.height + (c.getBidId() != null ? " bid " + c.getBidId() : ""));
            label.setOnClickListener(v -> l.onClick(this));
            addView(label);
            l.onLoad(this);
        });
    }

    /** A banner section's load result (the merged callbacks hand it here): none is no ad with the error. */
    public void b(com.my.target.s8_2 banner, String error, com.my.target.y4_2.a_2 delegate) {
        MyTargetViewListener l = listener;
        if (destroyed || l == null) return;
        if (banner == null) {
            l.onNoAd(error, this);
        } else {
            l.onLoad(this);
        }
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    /** Banner sizes in dp: f 320x50, g 300x250, h 728x90. */
    public static final class AdSize {
        public static final AdSize f = new AdSize(320, 50);
        public static final AdSize g = new AdSize(300, 250);
        public static final AdSize h = new AdSize(728, 90);
        public final int width;
        public final int height;

        private AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public interface MyTargetViewListener {
        void onLoad(MyTargetView view);

        void onNoAd(String reason, MyTargetView view);

        void onShow(MyTargetView view);

        void onClick(MyTargetView view);
    }
}
