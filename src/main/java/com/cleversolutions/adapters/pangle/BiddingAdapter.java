/*
 * Runs a Pangle bid as a BidAgent. requestBid builds the banner, interstitial or rewarded adapter
 * that matches adType, attaches it to the container and starts loading it. When that agent reports
 * loaded, onAgentLoaded reads the price from the ad's media extra info and turns it into the Bid
 * before handing over to the base class. Win and loss notices go to the PAGClientBidding that the
 * agent exposes through PangleAdHolder. Each of these calls depends on requestBid having attached
 * an agent first.
 */
package com.cleversolutions.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.cleversolutions.ads.bidding.Bid;
import com.cleversolutions.ads.bidding.BidAgent;
import com.cleversolutions.ads.bidding.BidError;
import com.cleversolutions.ads.bidding.BidListener;
import com.cleversolutions.ads.bidding.BidResult;
import com.cleversolutions.ads.mediation.MediationAd;
import com.cleversolutions.ads.mediation.NetInfo;
import com.cleversolutions.internal.bidding.BidRequestBuilder;
import com.cleversolutions.internal.mediation.MediationContainer;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public final class BiddingAdapter extends BidAgent {

    public final String slotId;

    public BiddingAdapter(int adType, NetInfo info, String slotId) {
        super(adType, info);
        this.slotId = slotId;
    }

    @Override
    public MediationAd createAgent() {
        MediationAd agent = this.agent;
        // Throws NullPointerException when requestBid has not yet attached an agent.
        Objects.requireNonNull(agent);
        return agent;
    }

    @Override
    public void sendLossUrl(BidResult result) {
        MediationAd mediationAd = this.agent;
        PangleAdHolder adHolder = mediationAd instanceof PangleAdHolder ? (PangleAdHolder) mediationAd : null;
        // The loss is skipped without notice when the agent is missing, is not a Pangle holder or
        // has no loaded ad to report to.
        if (adHolder == null) {
            return;
        }
        PAGClientBidding bidClient = adHolder.getBiddingClient();
        if (bidClient == null) {
            return;
        }

        // Winning network name as Pangle expects it
        String source;
        // Network names not listed here are passed on lowercased, for example "MyNet" becomes
        // "mynet"; Locale.ENGLISH keeps this independent of the device locale.
        switch (result.network) {
            case "MAX":
            case "AppLovin":
                source = "applovin";
                break;
            case "Tapjoy":
                source = "tapjoy";
                break;
            case "IronSource":
                source = "is";
                break;
            case "Facebook":
                source = "fan";
                break;
            case "AdMob":
                source = "admob";
                break;
            default:
                String network = result.network;
                source = network.toLowerCase(Locale.ENGLISH);
        }

        String reason;
        // Loss reasons 2 and 100 pass through unchanged, 102 and 103 both become "102", and every
        // other code becomes "1"; for example, lossReason 103 is sent as "102".
        switch (result.lossReason) {
            case 2:
                reason = "2";
                break;
            case 100:
                reason = "100";
                break;
            case 102:
            case 103:
                reason = "102";
                break;
            default:
                reason = "1";
        }

        bidClient.loss(result.price, reason, source);
        // resetBid runs only after a loss has actually been delivered; the early returns above
        // leave the bid unchanged.
        resetBid();
    }

    @Override
    public void sendWinUrl(double price, BidListener listener) {
        MediationAd mediationAd = this.agent;
        PangleAdHolder adHolder = mediationAd instanceof PangleAdHolder ? (PangleAdHolder) mediationAd : null;
        PAGClientBidding bidClient = adHolder == null ? null : adHolder.getBiddingClient();
        if (bidClient == null) {
            // Without a bid client the win becomes an error; the listener goes on loading the
            // content.
            listener.onError(new BidError(0, "Bid client is null"));
            return;
        }

        // The win is reported at the price the caller passes, and the listener is answered with an
        // empty JSON body.
        bidClient.win(price);
        JSONObject body = new JSONObject();
        listener.onResponse(body);
    }

    @Override
    public void onAgentLoaded(MediationAd mediationAd) {
        // Load events from any MediationAd other than the attached agent are ignored.
        if (!Objects.equals(this.agent, mediationAd)) {
            return;
        }
        PangleAdHolder adHolder = mediationAd instanceof PangleAdHolder ? (PangleAdHolder) mediationAd : null;
        Map<String, Object> mediaExtraInfo =
                adHolder == null || adHolder.getPangleAd() == null ? null : adHolder.getPangleAd().getMediaExtraInfo();
        if (mediaExtraInfo == null) {
            BidError err = new BidError(0, "Loaded but ad info is null", null);
            // Fails the load with no bid set, so super.onAgentLoaded is never reached.
            onLoadError((String) err.filters, err.maxDepth, -1);
            return;
        }

        Object price = mediaExtraInfo.get("price");
        // A price stored as a non-Number, such as a String, is treated the same as a missing
        // price.
        Number num = price instanceof Number ? (Number) price : null;
        if (num == null) {
            BidError err = new BidError(0, "Loaded but price is null", null);
            onLoadError((String) err.filters, err.maxDepth, -1);
            return;
        }
        double value = num.doubleValue();
        // Only a positive price is taken as an exact bid (priceAccuracy 1).
        if (value > 0.0) {
            // For example, price 1.25 gives priceAccuracy 1 and a Bid of 1.25.
            priceAccuracy = 1;
            bid = new Bid(value);
        } else {
            mediationAd.reportFailure("Loaded with unknown price");
            priceAccuracy = 2;
            value = this.lastPrice;
            // A non-positive price is kept as an estimate (priceAccuracy 2) from lastPrice, floored at
            // 0.001. With price 0 and lastPrice 0 the bid is 0.001.
            bid = new Bid(value > 0.0 ? value : 0.001);
        }
        super.onAgentLoaded(mediationAd);
    }

    @Override
    public boolean isReady() {
        // Ready only when both the base bid state and the attached ad report ready.
        if (!super.isReady()) return false;
        MediationAd mediationAd = agent;
        return mediationAd != null && mediationAd.isReady();
    }

    @Override
    public void requestBid(BidRequestBuilder request) {
        MediationAd adapter;
        // adType 1, 2 and 4 map to banner, interstitial and rewarded adapters; any other value
        // fails the bid without creating an agent.
        switch (adType) {
            case 1:
                adapter = new BannerAdapter(slotId);
                break;
            case 2:
                adapter = new InterstitialAdapter(slotId);
                break;
            case 4:
                adapter = new RewardedAdapter(slotId);
                break;
            default:
                failBid("Not supported format");
                return;
        }

        MediationContainer container = getContainer();
        // A missing container throws before anything is attached.
        Objects.requireNonNull(container);
        attachAgent(adapter, container);
        // The agent is attached and subscribed before markLoading, so it is in place before
        // loading starts.
        subscribeAgent(adapter);
        adapter.markLoading();
    }
}
