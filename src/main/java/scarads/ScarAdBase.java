/*
 * Holds what each SCAR ad shares and two helpers that the subclasses' load paths use. request
 * builds a new AdRequest for every load, and failed passes a load error's code and message to the
 * error handler under this ad's placement id.
 */
package scarads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.query.QueryInfo;

import scarcommon.AdsErrorHandler;

/**
 * A SCAR ad of one placement: it loads a Google ad with the placement's query info and tells the
 * load callback, the Unity handler and, on failure, the error handler.
 */
abstract class ScarAdBase {
    final Context context;
    final QueryInfo queryInfo;
    final String placementId;
    final AdsErrorHandler errorHandler;

    ScarAdBase(Context context, QueryInfo queryInfo, String placementId, AdsErrorHandler errorHandler) {
        this.context = context;
        this.queryInfo = queryInfo;
        this.placementId = placementId;
        this.errorHandler = errorHandler;
    }

    AdRequest request() {
        return new AdRequest.Builder().build();
    }

    void failed(LoadAdError error) {
        // A null error handler is allowed; the failure then reaches only the subclass's own
        // handler.
        if (errorHandler != null) errorHandler.handleError(placementId, error.getCode(), error.getMessage());
    }
}
