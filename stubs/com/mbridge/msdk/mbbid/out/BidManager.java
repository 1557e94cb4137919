// Stand-in for the Mintegral SDK's bidding: bid() answers on the main thread. An empty unit id fails;
// any other gets a bid priced from the request: its floor plus a rate for its format (a banner 0.40 per
// 320x50 of its area, full screen 3.00), with a token that loads its ad once for that unit.
package com.mbridge.msdk.mbbid.out;

import android.os.Handler;
import android.os.Looper;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BidManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Issued tokens not yet loaded, with their unit id. */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    private final String unitId;
    private final String floor;
    private final double rate;
    private BidListennning listener;

    public BidManager(BannerBidRequestParams params) {
        unitId = params.unitId;
        floor = params.floor;
        rate = 0.4 * params.width * params.height / (320 * 50);
    }

    public BidManager(String placementId, String unitId, String floor) {
        this.unitId = unitId;
        this.floor = floor;
        rate = 3.0;
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        MAIN.post(() -> {
            BidListennning l = listener;
            if (l == null) return;
            if (unitId == null || unitId.isEmpty()) {
                l.onFailed("Unit id is empty");
                return;
            }
            String token = UUID.randomUUID().toString();
            TOKENS.put(token, unitId);
            double price = (floor == null ? 0.0 : Double.parseDouble(floor)) + rate;
            l.onSuccessed(new BidResponsed(token, String.format(Locale.ENGLISH, "%.2f", price)));
        });
    }

    /** Whether token was issued for unitId and not loaded yet; it is used up. */
    public static boolean redeem(String token, String unitId) {
        return token != null && unitId != null && TOKENS.remove(token, unitId);
    }
}
