// Stand-in for the Vungle SDK: init, bid tokens, and loading and playing fullscreen ads by
// placement (and, for bidding, ad markup). A load answers on the main thread: an empty placement is
// not found, any other fills. A play needs a loaded ad; it is on screen for DISPLAY_MILLIS, is
// viewed in full (rewarded), then ends.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import com.vungle.warren.error.VungleException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class Vungle {
    public static final long DISPLAY_MILLIS = 5000L;
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, String> LOADED = new HashMap<>();
    private static int creatives;
    static Context context;
    static String appId;

    private Vungle() {
    }

    public static void init(String appId, Context context, InitCallback callback) {
        Vungle.appId = appId;
        Vungle.context = context.getApplicationContext();
        // This stub always reports success, whatever the app id; the real SDK can report init
        // failures through onError.
        MAIN.post(callback::onSuccess);
    }

    public static boolean isInitialized() {
        return context != null;
    }

    /** A bid token: the app, the placement and the time of asking, base64-encoded. */
    public static String getAvailableBidTokens(Context context, String placementId, int size) {
        String token = context.getPackageName() + ":" + appId + ":" + placementId + ":" + System.currentTimeMillis();
        return Base64.encodeToString(token.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static boolean canPlayAd(String placementId, String markup) {
        synchronized (LOADED) {
            return LOADED.containsKey(placementId) && Objects.equals(LOADED.get(placementId), markup);
        }
    }

    public static void loadAd(String placementId, String markup, AdConfig config, w_2 callback) {
        MAIN.post(() -> {
            VungleException error = load(placementId, markup);
            if (error != null) callback.onError(placementId, error);
            else callback.onAdLoad(placementId);
        });
    }

    static VungleException load(String placementId, String markup) {
        if (context == null) return new VungleException(VungleException.VUNGLE_NOT_INTIALIZED);
        if (placementId == null || placementId.isEmpty()) return new VungleException(VungleException.PLACEMENT_NOT_FOUND);
        synchronized (LOADED) {
            LOADED.put(placementId, markup);
        }
        return null;
    }

    static boolean take(String placementId, String markup) {
        synchronized (LOADED) {
            if (!canPlayAd(placementId, markup)) return false;
            LOADED.remove(placementId);
            return true;
        }
    }

    static String nextCreative(String placementId) {
        return placementId + "-creative-" + (++creatives);
    }

    public static void playAd(String placementId, String markup, AdConfig config, h0_2 callback) {
        MAIN.post(() -> {
            if (!take(placementId, markup)) {
                callback.onError(placementId, new VungleException(VungleException.AD_UNABLE_TO_PLAY));
                return;
            }
            callback.creativeId(nextCreative(placementId));
            callback.onAdStart(placementId);
            callback.onAdViewed(placementId);
            // This stub always rewards and ends after a fixed DISPLAY_MILLIS with completed set to
            // true; in the real SDK these follow what the user does and can differ.
            MAIN.postDelayed(() -> {
                callback.onAdRewarded(placementId);
                callback.onAdEnd(placementId, true, false);
                callback.onAdEnd(placementId);
            }, DISPLAY_MILLIS);
        });
    }
}
