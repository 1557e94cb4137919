// Stand-in for the InMobi SDK: what a banner and an interstitial share. A fetch (preload) answers on the main
// thread: a placement id of 0 or less is an invalid request, any other fills with a bid of its last four digits
// in hundredths of a dollar CPM (placement 1000000450 bids 4.50). A load after a fetch loads the fetched ad;
// a plain load fetches first.
package com.inmobi.ads;

import android.os.Handler;
import android.os.Looper;
import org.json.JSONException;
import org.json.JSONObject;

abstract class AdUnit implements PreloadManager {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int creatives;

    final long placementId;
    AdMetaInfo fetched;
    boolean loaded;

    AdUnit(long placementId) {
        this.placementId = placementId;
    }

    abstract void onFetched(AdMetaInfo info);

    abstract void onFetchFailed(InMobiAdRequestStatus status);

    abstract void onLoaded(AdMetaInfo info);

    abstract void onLoadFailed(InMobiAdRequestStatus status);

    @Override
    public void preload() {
        MAIN.post(() -> {
            AdMetaInfo info = fetch();
            if (info == null) onFetchFailed(invalid());
            else onFetched(info);
        });
    }

    @Override
    public void load() {
        MAIN.post(() -> {
            AdMetaInfo info = fetched != null ? fetched : fetch();
            if (info == null) {
                onLoadFailed(invalid());
                return;
            }
            loaded = true;
            onLoaded(info);
        });
    }

    private InMobiAdRequestStatus invalid() {
        return new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.REQUEST_INVALID)
                .setCustomMessage("Invalid placement id " + placementId);
    }

    private AdMetaInfo fetch() {
        if (placementId <= 0) return null;
        JSONObject bid = new JSONObject();
        try {
            bid.put("bidValue", placementId % 10000 / 100.0);
            bid.put("adSourceName", "InMobi");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        fetched = new AdMetaInfo(placementId + "-" + (++creatives), bid);
        return fetched;
    }
}
