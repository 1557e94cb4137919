/*
 * Runs one Mintegral bid for a banner, interstitial or rewarded placement and, if the bid wins,
 * builds the matching ad. requestBid clears the stored token and sends the bid through a
 * BidManager. The SDK answer is moved to the worker handler, where onBidResponse either stores the
 * response and its price or fails the bid. createAgent then copies the response's token into the
 * shared ids before making the ad. sendWinUrl and sendLossUrl report the outcome using the stored
 * application context.
 */
package com.cleversolutions.adapters.mintegral;

import android.content.Context;

import com.cleversolutions.ads.bidding.Bid;
import com.cleversolutions.ads.bidding.BidAgent;
import com.cleversolutions.ads.bidding.BidError;
import com.cleversolutions.ads.bidding.BidListener;
import com.cleversolutions.ads.bidding.BidResult;
import com.cleversolutions.ads.mediation.MediationAd;
import com.cleversolutions.ads.mediation.NetInfo;
import com.cleversolutions.basement.AppExecutors;
import com.cleversolutions.internal.bidding.BidRequestBuilder;
import com.mbridge.msdk.mbbid.out.BannerBidRequestParams;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBridgeIds;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Objects;

import kotlin.NotImplementedError;

import org.json.JSONException;
import org.json.JSONObject;

public final class MintegralBidRequest extends BidAgent implements BidListennning {

    public final MBridgeIds ids;
    public final BannerSize bannerSize;
    /**
     * Application context saved by requestBid and used when sending win and loss notices.
     */
    public Context context;
    /**
     * Set only by a non-null SDK response and cleared by resetBid; isReady and createAgent both
     * depend on it.
     */
    public BidResponsed bidResponse;
    /**
     * True from requestBid until the first sendWinUrl call.
     */
    public boolean winNoticePending;

    public static final int DEFAULT_TYPE = 0;

    public MintegralBidRequest(int type, NetInfo netInfo, MBridgeIds ids, BannerSize bannerSize) {
        super(type, netInfo);
        this.ids = ids;
        this.bannerSize = bannerSize;
    }

    @Override
    public void resetBid() {
        super.resetBid();
        bidResponse = null;
    }

    @Override
    public boolean isReady() {
        return super.isReady() && bidResponse != null;
    }

    /**
     * The token is written into the ids, which the new ad reads in its onPrepare. adType 1 gives a
     * banner, 2 an interstitial and 4 a rewarded ad, and any other value throws
     * NotImplementedError. A missing response throws before any ad is built.
     */
    @Override
    public MediationAd createAgent() {
        ids.setBidToken(Objects.requireNonNull(bidResponse).getBidToken());
        switch (adType) {
            case 2:
                return new MintegralInterstitialAd(ids);
            case 4:
                return new MintegralRewardedAd(ids);
            case 1:
                return new MintegralBannerAd(ids, Objects.requireNonNull(bannerSize));
        }
        throw new NotImplementedError();
    }

    @Override
    public void requestBid(BidRequestBuilder builder) {
        ids.setBidToken("");
        winNoticePending = true;
        Context context = builder.context;
        this.context = context.getApplicationContext();
        double bidFloor = builder.getBidFloor();
        // A positive floor becomes a string with at most two decimals and a dot separator,
        // whatever the device locale; for example 1.2345 gives "1.23" and 2.0 gives "2". A zero or
        // negative floor sends no floor at all.
        String floor = bidFloor > 0.0 ? new DecimalFormat("#.##",
                DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(bidFloor) : null;
        BidManager bidManager;
        // A banner size selects the banner request parameters with its width and height; without
        // one, a plain placement and unit request is made.
        if (bannerSize != null) {
            bidManager = new BidManager(new BannerBidRequestParams(ids.getPlacementId(),
                    ids.getUnitId(), floor, bannerSize.getWidth(), bannerSize.getHeight()));
        } else {
            bidManager = new BidManager(ids.getPlacementId(), ids.getUnitId(), floor);
        }
        bidManager.setBidListener(this);
        bidManager.bid();
    }

    @Override
    public void sendLossUrl(BidResult result) {
        // Loss is reported only once expiresAt is in the past; before that the call does nothing
        // and the bid is kept.
        boolean expired = expiresAt < System.currentTimeMillis();
        if (expired) {
            BidLossCode code;
            // reason 2 is reported to Mintegral as a timeout
            if (result.lossReason == 2) {
                code = BidLossCode.bidTimeOut();
            } else {
                code = BidLossCode.bidPriceNotHighest();
            }
            BidResponsed bid = bidResponse;
            if (bid != null) {
                bid.sendLossNotice(context, code);
            }
            // Dropping the response makes isReady false, so the agent cannot be used after a
            // reported loss.
            resetBid();
        }
    }

    @Override
    public void sendWinUrl(double price, BidListener callback) {
        // The win notice is sent at most once per requestBid. Repeat calls still succeed, but
        // carry a warning.
        if (winNoticePending) {
            winNoticePending = false;
            BidResponsed bid = bidResponse;
            if (bid != null) {
                bid.sendWinNotice(context);
                JSONObject data = new JSONObject();
                // An empty JSON object marks a normal win response.
                callback.onResponse(data);
            } else {
                callback.onError(new BidError(0, "Bid is null"));
            }
        } else {
            JSONObject data;
            try {
                data = new JSONObject().put("warning", "Win notice already send");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            callback.onResponse(data);
        }
    }

    @Override
    public void onSuccessed(BidResponsed response) {
        // Both SDK callbacks are posted to AppExecutors.workerHandler so state changes happen there. The
        // message is used only when the response is null.
        AppExecutors.workerHandler.post(() -> onBidResponse(response, "Loaded empty bid"));
    }

    @Override
    public void onFailed(String msg) {
        AppExecutors.workerHandler.post(() -> onBidResponse(null, msg));
    }

    /**
     * Runs on the worker handler. The price string goes through Double.parseDouble, which throws
     * NumberFormatException if it is not numeric. The response is stored before onBidSuccess so
     * that isReady already holds on the success path.
     */
    private void onBidResponse(BidResponsed response, String message) {
        if (response == null) {
            failBid(message);
            return;
        }
        bidResponse = response;
        bid = new Bid(Double.parseDouble(response.getPrice()));
        onBidSuccess();
    }
}
