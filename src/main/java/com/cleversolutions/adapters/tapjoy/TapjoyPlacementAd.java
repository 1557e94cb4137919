/*
 * Connects a Tapjoy placement to the MediationAd load and show lifecycle, with this object as both
 * placement and video listener. doLoad checks the SDK connection, gets a placement by name and
 * requests its content. The SDK callbacks then turn request results, content readiness, show,
 * dismiss, click and video events into base-class calls such as postAction, onAdLoaded, onAdShown,
 * scheduleClosed, onAdClicked and showFailed. The placement field is state shared across these
 * calls: doLoad sets it, and doShow, isReady and onRequestSuccess read it, so doShow can only
 * succeed after a load has created it.
 */
package com.cleversolutions.adapters.tapjoy;

import com.cleversolutions.ads.mediation.MediationAd;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;

public final class TapjoyPlacementAd extends MediationAd implements TJPlacementListener, TJPlacementVideoListener {
    public final String placementName;
    public TJPlacement placement;

    public TapjoyPlacementAd(String placementName) {
        this.placementName = placementName;
    }

    @Override
    public void doLoad() {
        if (!Tapjoy.isConnected()) {
            // Without a connected SDK the load fails at once with code 0 and no placement is
            // requested.
            postAction("Not initialized", 0, -1f);
            return;
        }
        // The SDK is given the current activity before the placement is fetched, and again before
        // showing.
        Tapjoy.setActivity(getActivity());
        TJPlacement requested = Tapjoy.getPlacement(this.placementName, this);
        this.placement = requested;
        // getPlacement can return null, and then the load fails with code 6 ("Placement not
        // found").
        if (requested != null) {
            requested.setVideoListener(this);
            requested.requestContent();
            return;
        }
        postAction("Placement not found", 6, -1f);
    }

    @Override
    public void doShow() {
        TJPlacement current = this.placement;
        // Showing fails when no load has created a placement, or when its content is not ready
        // yet.
        if (current == null || !current.isContentReady()) {
            showFailed("Ad not ready");
        } else {
            Tapjoy.setActivity(getActivity());
            current.showContent();
        }
    }

    @Override
    public boolean isReady() {
        // Readiness also needs a placement from an earlier doLoad, on top of the base class's own
        // check.
        return super.isReady() && this.placement != null;
    }

    @Override
    public void onRequestSuccess(TJPlacement placement) {
        TJPlacement current = this.placement;
        boolean contentAvailable = false;
        // This reads the stored placement, not the callback argument. When content is available it
        // returns without signalling success, because the load completes later in onContentReady.
        if (current != null && current.isContentAvailable()) {
            contentAvailable = true;
        }
        if (contentAvailable) {
            return;
        }
        postAction("No fill", 3, -1f);
    }

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
        boolean noFill = false;
        // Error code 204 counts as no fill (code 3). Any other non-null error passes on the SDK
        // message with code 0, and a null error reports "Unknown Error".
        if (error != null && error.code == 204) {
            noFill = true;
        }
        if (noFill) {
            postAction("No fill", 3, -1f);
        } else {
            if (error != null) {
                postAction(error.message, 0, -1f);
                return;
            }
            postAction("Unknown Error", 0, -1f);
        }
    }

    @Override
    public void onContentReady(TJPlacement placement) {
        // This is the only place that reports a successful load.
        onAdLoaded();
    }

    @Override
    public void onVideoStart(TJPlacement placement) {
    }

    @Override
    public void onContentShow(TJPlacement placement) {
        onAdShown();
    }

    @Override
    public void onContentDismiss(TJPlacement placement) {
        scheduleClosed();
    }

    @Override
    public void onVideoComplete(TJPlacement placement) {
        // A completed video sets the base class's content flag.
        setContentFlag();
    }

    @Override
    public void onVideoError(TJPlacement placement, String errorMessage) {
        if (errorMessage == null) {
            // A null message from the SDK becomes "Internal" so showFailed always gets a text.
            errorMessage = "Internal";
        }
        showFailed(errorMessage);
    }

    @Override
    public void onClick(TJPlacement placement) {
        onAdClicked();
    }

    @Override
    public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
    }

    @Override
    public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
    }

    @Override
    public String getVersion() {
        return Tapjoy.getVersion();
    }
}
