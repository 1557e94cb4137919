// Stand-in for the AdColony SDK's banner view (shrunk name d): shows one text line with its size.
package com.adcolony.sdk;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class d extends FrameLayout {
    private final String zoneId;
    public final String markup;
    private boolean destroyed;

    d(Context context, String zoneId, c_2 size, String markup, e_2 listener) {
        super(context);
        this.zoneId = zoneId;
        this.markup = markup;
        TextView label = new TextView(context);
        label.setText("AdColony ad " + size.width + "x" + size.height);
        addView(label);
        setOnClickListener(v -> {
            if (!destroyed) listener.onClicked(this);
        });
    }

    public String getZoneId() {
        return zoneId;
    }

    public boolean b() {
        destroyed = true;
        removeAllViews();
        return true;
    }
}
