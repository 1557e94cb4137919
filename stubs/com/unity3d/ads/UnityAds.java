// Stand-in for the Unity Ads SDK: loads and shows fullscreen ads by placement. A load answers on
// the main thread: an empty placement id is an invalid argument, any other fills. A show needs a
// loaded placement and a live activity; the ad is on screen for DISPLAY_MILLIS, then completes.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    public static final long DISPLAY_MILLIS = 5000L;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> LOADED = new HashSet<>();

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, INVALID_ARGUMENT, ALREADY_SHOWING, INTERNAL_ERROR, TIMEOUT }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private UnityAds() {
    }

    public static String getVersion() {
        return "4.4.1";
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        MAIN.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "Placement id is empty");
                return;
            }
            synchronized (LOADED) {
                LOADED.add(placementId);
            }
            listener.onUnityAdsAdLoaded(placementId);
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        MAIN.post(() -> {
            boolean loaded;
            synchronized (LOADED) {
                loaded = LOADED.remove(placementId);
            }
            if (!loaded) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not ready");
                return;
            }
            if (activity == null || activity.isFinishing()) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.INVALID_ARGUMENT, "Activity is not available");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            // This stub always completes after a fixed DISPLAY_MILLIS with COMPLETED; in the real
            // SDK completion follows the user's viewing and can be SKIPPED.
            MAIN.postDelayed(() -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED),
                    DISPLAY_MILLIS);
        });
    }
}
