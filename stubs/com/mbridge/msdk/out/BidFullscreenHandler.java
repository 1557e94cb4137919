// Stand-in for the Mintegral SDK: what its interstitial and rewarded bid handlers share. loadFromBid
// answers on the main thread: a token the bid stand-in (mbbid.out.BidManager) issued for this unit
// loads, any other fails. showFromBid shows a loaded ad once: it is on screen for DISPLAY_MILLIS, then
// closed as watched to the end.
package com.mbridge.msdk.out;

import android.os.Handler;
import android.os.Looper;
import com.mbridge.msdk.mbbid.out.BidManager;

public abstract class BidFullscreenHandler {
    public static final long DISPLAY_MILLIS = 5000L;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final MBridgeIds ids;
    private String requestId;
    private boolean ready;

    protected BidFullscreenHandler(String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void loadFromBid(String token) {
        MAIN.post(() -> {
            if (!BidManager.redeem(token, ids.getUnitId())) {
                failed("EXCEPTION_RETURN_EMPTY: no ad for this bid token");
                return;
            }
            requestId = token;
            ready = true;
            loaded();
        });
    }

    public boolean isBidReady() {
        return ready;
    }

    public void showFromBid() {
        MAIN.post(() -> {
            if (!ready) {
                showFailed("No ad to show");
                return;
            }
            ready = false;
            shown();
            MAIN.postDelayed(this::closed, DISPLAY_MILLIS);
        });
    }

    public String getRequestId() {
        return requestId;
    }

    protected abstract void loaded();

    protected abstract void failed(String message);

    protected abstract void shown();

    protected abstract void showFailed(String message);

    /** Watched to the end and closed. */
    protected abstract void closed();
}
