// Stand-in for the myTarget SDK's rewarded ad (shrunk name t7.d); its listener is field e. Watched to
// the end, it grants the reward before it is dismissed.
package t7;

import android.content.Context;

public final class d extends a_2 {
    public c_2 e;

    public d(int slotId, Context context) {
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
        // Every dismissal grants a reward here; myTarget calls onReward only when the reward is
        // earned.
        e.onReward(new t7.c_2(), this);
        e.onDismiss(this);
    }

    public interface c_2 {
        void onLoad(d ad);

        void onNoAd(String reason, d ad);

        void onDisplay(d ad);

        void onDismiss(d ad);

        void onClick(d ad);

        void onReward(t7.c_2 reward, d ad);
    }
}
