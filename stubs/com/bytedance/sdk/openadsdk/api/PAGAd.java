// Stand-in for the Pangle SDK: what its banner, interstitial and rewarded ads share. A load answers on
// the main thread once the SDK is initialized: an empty slot id is an invalid slot, any other loads an
// ad whose extra info carries its slot (tag_id) and its bid price, priced by format. A full-screen show
// needs a live activity; the ad is on screen for DISPLAY_MILLIS, then dismissed. The bidding notices
// are kept (winPrice, lossNotice).
package com.bytedance.sdk.openadsdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import java.util.HashMap;
import java.util.Map;

public abstract class PAGAd implements PangleAd, PAGClientBidding {
    public static final long DISPLAY_MILLIS = 5000L;
    public static final int ERROR_NOT_INITIALIZED = 40000;
    public static final int ERROR_INVALID_SLOT = 40006;
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Map<String, Object> extraInfo = new HashMap<>();
    private boolean shown;
    /** The price of the win notice, null until won. */
    public Double winPrice;
    /** The loss notice ("price reason source"), null until lost. */
    public String lossNotice;

    protected PAGAd(String slotId, double price) {
        extraInfo.put("tag_id", slotId);
        extraInfo.put("price", price);
    }

    /** Answers a load: the error code and message, or null when it may fill. */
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

    @Override
    public void win(double price) {
        winPrice = price;
    }

    @Override
    public void loss(double price, String reason, String winnerSource) {
        lossNotice = price + " " + reason + " " + winnerSource;
    }

    protected void present(Activity activity, Runnable showed, Runnable dismissed) {
        MAIN.post(() -> {
            if (shown || activity == null || activity.isFinishing()) return;
            shown = true;
            showed.run();
            MAIN.postDelayed(dismissed, DISPLAY_MILLIS);
        });
    }
}
