// Stand-in for the myTarget SDK's interstitial ad (shrunk name t7.b_2); its listener is field e.
package t7;

import android.content.Context;

public final class b_2 extends a_2 {
    public c_2 e;

    public b_2(int slotId, Context context) {
        super(slotId, context);
    }

    @Override
    void loaded() {
        if (e != null) e.onLoad(this);
    }

    @Override
    void noAd(String reason) {
        if (e != null) e.onNoAd(reason, this);
    }

    @Override
    void displayed() {
        if (e != null) e.onDisplay(this);
    }

    @Override
    void dismissed() {
        if (e == null) return;
        // Every dismissal counts as completed here; myTarget fires this only when a video
        // finishes.
        e.onVideoCompleted(this);
        e.onDismiss(this);
    }

    public interface c_2 {
        void onLoad(b_2 ad);

        void onNoAd(String reason, b_2 ad);

        void onDisplay(b_2 ad);

        void onDismiss(b_2 ad);

        void onClick(b_2 ad);

        void onVideoCompleted(b_2 ad);
    }
}
