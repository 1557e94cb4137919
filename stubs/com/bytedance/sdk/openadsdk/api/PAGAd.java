// Stand-in for the Pangle SDK: what its banner, interstitial and rewarded ads share. A load answers on
// the main thread once the SDK is initialized: an empty slot id is an invalid slot, any other loads an
// ad whose extra info carries its slot (tag_id) and its bid price, priced by format. A full-screen show
// needs a live activity; the ad is on screen for DISPLAY_MILLIS, then dismissed. The bidding notices
// are kept (notices()).
package com.bytedance.sdk.openadsdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class PAGAd implements PangleAd, PAGClientBidding {
    public static final long DISPLAY_MILLIS = 5000L;
    public static final int ERROR_NOT_INITIALIZED = 40000;
    public static final int ERROR_INVALID_SLOT = 40006;
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<String> NOTICES = new CopyOnWriteArrayList<>();

    private final Map<String, Object> extraInfo = new HashMap<>();
    private boolean shown;

    protected PAGAd(String slotId, double price) {
        extraInfo.put("tag_id", slotId);
        extraInfo.put("price", price);
    }

    /** Answers a load on the main thread: fills, or fails with a code and message. */
    protected static void answer(String slotId, Runnable fill, Failure failure) {
        MAIN.post(() -> {
            if (PAGSdk.context() == null) failure.onError(ERROR_NOT_INITIALIZED, "The SDK is not initialized");
            else if (slotId == null || slotId.isEmpty()) failure.onError(ERROR_INVALID_SLOT, "Invalid slot id");
            else fill.run();
        });
    }

    protected interface Failure {
        void onError(int code, String message);
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return extraInfo;
    }

    /** The bidding notices so far, in order, as "win <slot> <price>" or "loss <slot> <price> <reason> <winner>". */
    public static List<String> notices() {
        return NOTICES;
    }

    @Override
    public void win(double price) {
        // Notices are only kept in the shared list here; the real SDK reports the bidding result
        // to the ad network.
        NOTICES.add("win " + extraInfo.get("tag_id") + " " + price);
    }

    @Override
    public void loss(double price, String reason, String winnerSource) {
        NOTICES.add("loss " + extraInfo.get("tag_id") + " " + price + " " + reason + " " + winnerSource);
    }

    protected void present(Activity activity, Runnable showed, Runnable dismissed) {
        MAIN.post(() -> {
            if (shown || activity == null || activity.isFinishing()) return;
            shown = true;
            showed.run();
            // Dismissal comes on a timer here; a real full-screen ad is dismissed when the user
            // closes it.
            MAIN.postDelayed(dismissed, DISPLAY_MILLIS);
        });
    }
}
