// Stand-in for the myTarget SDK's full-screen ad base (shrunk name t7.a_2). load() answers on the main
// thread: a slot id of 0 or less is no ad, any other loads content (b). d(activity) shows it: it needs a
// live activity, is on screen for DISPLAY_MILLIS, then dismissed; e() destroys the ad.
package t7;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.my.target.common.AdConfig;

public abstract class a_2 {
    public static final long DISPLAY_MILLIS = 5000L;
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The loaded content, null until loaded and after it is shown or destroyed. */
    public Object b;
    public final AdConfig adConfig = new AdConfig();
    private final u7.b_2 customParams = new u7.b_2();
    private final int slotId;
    private boolean destroyed;

    protected a_2(int slotId, Context context) {
        this.slotId = slotId;
    }

    public u7.b_2 getCustomParams() {
        return customParams;
    }

    public void load() {
        MAIN.post(() -> {
            if (destroyed) return;
            if (slotId <= 0) {
                noAd("No ad: invalid slot id " + slotId);
                return;
            }
            b = "slot " + slotId + (adConfig.getBidId() != null ? " bid " + adConfig.getBidId() : "");
            loaded();
        });
    }

    public void d(Activity activity) {
        MAIN.post(() -> {
            if (destroyed || b == null || activity == null || activity.isFinishing()) return;
            b = null;
            displayed();
            MAIN.postDelayed(() -> {
                if (!destroyed) dismissed();
            }, DISPLAY_MILLIS);
        });
    }

    public void e() {
        destroyed = true;
        b = null;
    }

    abstract void loaded();

    abstract void noAd(String reason);

    abstract void displayed();

    /** The ad was watched to its end and closed. */
    abstract void dismissed();
}
