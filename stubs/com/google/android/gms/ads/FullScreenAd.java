// Stand-in for the Google Mobile Ads SDK (play-services-ads): what interstitial and rewarded ads
// share. A load answers on the main thread: an empty ad unit id is an invalid request, any other
// fills. A show needs a live activity; the ad is on screen for DISPLAY_MILLIS, then dismissed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    public static final long DISPLAY_MILLIS = 5000L;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int responses;

    private final ResponseInfo responseInfo;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        responseInfo = new ResponseInfo(adUnitId + "#" + (++responses));
    }

    protected interface Answer {
        void loaded();

        void failed(LoadAdError error);
    }

    protected static void answer(String adUnitId, Answer answer) {
        MAIN.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                answer.failed(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid request: empty ad unit id"));
            } else {
                answer.loaded();
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    protected void present(Activity activity, Runnable onShown) {
        MAIN.post(() -> {
            FullScreenContentCallback cb = callback;
            // With no callback set the show is skipped here, while the SDK shows the ad whether or
            // not a callback was given.
            if (cb == null) return;
            if (shown) {
                cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
                return;
            }
            if (activity == null || activity.isFinishing()) {
                cb.onAdFailedToShowFullScreenContent(new AdError(0, "The activity is not available."));
                return;
            }
            shown = true;
            cb.onAdShowedFullScreenContent();
            cb.onAdImpression();
            if (onShown != null) onShown.run();
            MAIN.postDelayed(() -> {
                FullScreenContentCallback last = callback;
                if (last != null) last.onAdDismissedFullScreenContent();
            }, DISPLAY_MILLIS);
        });
    }
}
