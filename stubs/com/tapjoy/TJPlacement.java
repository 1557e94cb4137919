// Stand-in for the Tapjoy SDK: a placement. requestContent answers on the main thread: an empty name
// is an error, any other has content, which is then ready. showContent shows ready content once over a
// live activity: a video on screen for DISPLAY_MILLIS, played to its end, then dismissed.
package com.tapjoy;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
    public static final long DISPLAY_MILLIS = 5000L;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private boolean available;
    private boolean ready;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void requestContent() {
        MAIN.post(() -> {
            if (name == null || name.isEmpty()) {
                listener.onRequestFailure(this, new TJError(400, "Invalid placement name"));
                return;
            }
            available = true;
            listener.onRequestSuccess(this);
            ready = true;
            listener.onContentReady(this);
        });
    }

    public boolean isContentAvailable() {
        return available;
    }

    public boolean isContentReady() {
        return ready;
    }

    public void showContent() {
        MAIN.post(() -> {
            Activity activity = Tapjoy.getActivity();
            if (!ready || activity == null || activity.isFinishing()) return;
            ready = false;
            available = false;
            listener.onContentShow(this);
            if (videoListener != null) videoListener.onVideoStart(this);
            // This stub always ends the content after a fixed DISPLAY_MILLIS and reports the video
            // complete; real Tapjoy content stays until the user dismisses it and need not
            // complete.
            MAIN.postDelayed(() -> {
                if (videoListener != null) videoListener.onVideoComplete(this);
                listener.onContentDismiss(this);
            }, DISPLAY_MILLIS);
        });
    }
}
