// Stand-in for the Vungle SDK: a banner view (obfuscated t1_2). e renders it (creative, start,
// viewed), b destroys it (end); h is its auto-refresh flag.
package com.vungle.warren;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class t1_2 extends FrameLayout {
    public boolean h;
    private final String placementId;
    private final i_2 config;
    private final h0_2 callback;
    private boolean rendered;
    private boolean destroyed;

    t1_2(Context context, String placementId, i_2 config, h0_2 callback) {
        super(context);
        this.placementId = placementId;
        this.config = config;
        this.callback = callback;
    }

    public void setAdVisibility(boolean visible) {
        setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void e() {
        if (rendered || destroyed) return;
        rendered = true;
        // Shows only a text label of the size, not a served creative as Vungle does, and reports
        // all three events at once.
        TextView label = new TextView(getContext());
        label.setText("Ad " + config.size.width + "x" + config.size.height);
        addView(label, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        callback.creativeId(Vungle.nextCreative(placementId));
        callback.onAdStart(placementId);
        callback.onAdViewed(placementId);
    }

    public void b() {
        if (destroyed) return;
        destroyed = true;
        removeAllViews();
        if (rendered) callback.onAdEnd(placementId);
    }
}
