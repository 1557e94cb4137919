/*
 * Bids for a myTarget slot and creates the adapter that shows the won ad. requestBid builds an
 * OpenRTB-style JSON request with a fresh auctionId and posts it. onResponse parses the reply and
 * rejects bids with an empty id. On a win, sendWinUrl fills the burl macros with the price and
 * keeps the result in billingUrl. The adapter from createAgent loads by getAdm and later calls
 * sendBillingUrl, which fires that URL once.
 */
package com.cleversolutions.adapters.mytarget;

import com.cleversolutions.adapters.MyTargetAdapter;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.bidding.Bid;
import com.cleversolutions.ads.bidding.BidAgent;
import com.cleversolutions.ads.bidding.BidListener;
import com.cleversolutions.ads.mediation.MediationAd;
import com.cleversolutions.ads.mediation.NetInfo;
import com.cleversolutions.internal.bidding.BidRequestBuilder;
import com.cleversolutions.internal.services.CoreState;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class MyTargetBidder extends BidAgent {
    public final AdSize adSize;
    public final MyTargetAdapter adapter;
    /**
     * Set by sendWinUrl and cleared by requestBid and sendBillingUrl, so each won bid is billed at
     * most once.
     */
    public String billingUrl;
    public final int slotId;

    public MyTargetBidder(int adType, NetInfo net, int slotId, AdSize adSize, MyTargetAdapter adapter) {
        super(adType, net);
        this.slotId = slotId;
        this.adSize = adSize;
        this.adapter = adapter;
    }

    @Override
    public String getAdm() {
        // Returns the bid object's id, or null when there is no bid or no bid object; optString
        // gives an empty string, not null, for a missing id.
        JSONObject bidObject;
        Bid bid = this.bid;
        if (bid == null || (bidObject = bid.bidObject) == null) {
            return null;
        }
        return bidObject.optString("id");
    }

    @Override
    public MediationAd createAgent() {
        // Type codes 1, 2 and 4 map to banner, interstitial and rewarded adapters, and any other
        // type throws NotImplementedError.
        if (this.adType == 1) {
            return new MyTargetBannerAdapter(this.slotId, this);
        }
        if (this.adType == 2) {
            return new MyTargetInterstitialAdapter(this.slotId, this);
        }
        if (this.adType == 4) {
            return new MyTargetRewardedAdapter(this.slotId, this);
        }
        throw new kotlin.NotImplementedError();
    }

    @Override
    public void sendWinUrl(double cpm, BidListener onWin) {
        JSONObject json;
        // billingUrl ends up null when there is no bid, no bid object or an empty burl, so a URL
        // from an earlier win is never kept.
        String billingUrl = null;
        Bid bid = this.bid;
        if (!(bid == null || (json = bid.bidObject) == null)) {
            String url = json.optString("burl");
            if (!(url == null || url.length() == 0)) {
                billingUrl = bid.fillMacros(url, cpm, 0);
            }
        }
        this.billingUrl = billingUrl;
        super.sendWinUrl(cpm, onWin);
    }

    @Override
    public void onResponse(JSONObject root) {
        JSONObject bidObject;
        // parseBid fills this.bid; a missing or empty id ends in onLoadError, and only a bid with
        // an id reaches the base handling.
        parseBid(root);
        Bid bid = this.bid;
        String bidId = null;
        if (!(bid == null || (bidObject = bid.bidObject) == null)) {
            bidId = bidObject.optString("id");
        }
        if (bidId == null || bidId.length() == 0) {
            onLoadError("Bid ID is empty", 0, -1);
        } else {
            super.onResponse(root);
        }
    }

    @Override
    public void requestBid(BidRequestBuilder request) throws JSONException {
        // Without an IP address the bid fails at once, before auctionId or billingUrl are touched.
        if (!request.hasIpAddress()) {
            failBid("Ip Address can not be null");
            return;
        }
        String bidderToken = u7.d.a(request.context);
        this.billingUrl = null;
        this.auctionId = UUID.randomUUID().toString();
        // JSONStringer's object, array and key calls all return the same stringer, so the many
        // locals are one builder and the nesting follows call order alone. Each endObject or
        // endArray closes the most recently opened scope, and the request.append calls write into
        // whatever scope is open at that moment.
        JSONStringer body = new JSONStringer();
        JSONStringer root = body.object();
        root.key("id").value(this.auctionId);
        JSONStringer impKey = root.key("imp");
        JSONStringer impArray = impKey.array();
        JSONStringer impItem = impArray.object();
        impItem.key("id").value(this.auctionId);
        impItem.key("tagid").value(String.valueOf(this.slotId));
        impItem.key("displaymanager").value("myTarget");
        impItem.key("displaymanagerver").value("5.16.4");
        request.appendBidFloor(body);
        AdSize size = this.adSize;
        Integer height = size == null ? null : size.height;
        // No adSize or no height means a full-screen request: interstitials also get a banner part
        // with instl 1, and every such request gets a video part.
        if (height == null) {
            if (this.adType == 2) {
                JSONStringer bannerKey = impItem.key("banner");
                JSONStringer banner = bannerKey.object();
                banner.key("pos").value(7);
                request.appendScreenSize(body);
                bannerKey.endObject();
                impItem.key("instl").value(1);
            }
            JSONStringer videoKey = impItem.key("video");
            JSONStringer video = videoKey.object();
            request.appendScreenSize(body);
            JSONStringer mimesKey = video.key("mimes");
            JSONStringer mimes = mimesKey.array();
            mimes.value("video/mp4");
            mimesKey.endArray();
            video.key("minduration").value(5);
            video.key("maxduration").value(60);
            video.key("companiontype").value(1);
            JSONStringer protocolsKey = video.key("protocols");
            JSONStringer protocols = protocolsKey.array();
            protocols.value(3);
            protocols.value(4);
            protocolsKey.endArray();
            // Rewarded video is not skippable
            if (this.adType == 4) {
                video.key("skip").value(0);
            } else {
                video.key("skip").value(1);
            }
            video.key("pos").value(7);
            JSONStringer companionKey = video.key("companionad");
            JSONStringer companions = companionKey.array();
            JSONStringer companion = companions.object();
            companion.key("id").value(this.auctionId);
            JSONStringer btypeKey = companion.key("btype");
            JSONStringer btype = btypeKey.array();
            btype.value(4);
            btypeKey.endArray();
            companion.key("pos").value(4);
            companions.endObject();
            companionKey.endArray();
            videoKey.endObject();
        } else {
            // A height of 250 or more maps to 300x250, 90 to 249 maps to 728x90, and anything
            // lower maps to 320x50; for example, 100 gives 728x90.
            JSONStringer bannerKey = impItem.key("banner");
            JSONStringer banner = bannerKey.object();
            // Pick the largest banner format that fits the requested height
            if (height.intValue() > 249) {
                banner.key("h").value(250);
                banner.key("w").value(300);
            } else if (height.intValue() > 89) {
                banner.key("h").value(90);
                banner.key("w").value(728);
            } else {
                banner.key("h").value(50);
                banner.key("w").value(320);
            }
            bannerKey.endObject();
        }
        impArray.endObject();
        impKey.endArray();
        JSONStringer app = root.key("app");
        JSONStringer appObject = app.object();
        appObject.key("id").value(this.adapter.getAppID());
        request.appendApp(body);
        app.endObject();
        JSONStringer device = root.key("device");
        device.object();
        request.appendDevice(body);
        device.endObject();
        JSONStringer regs = root.key("regs");
        regs.object();
        request.appendRegulations(body);
        regs.endObject();
        JSONStringer user = root.key("user");
        JSONStringer userObject = user.object();
        JSONStringer userIdKey = userObject.key("id");
        // A null user id is sent as an empty string, so the id key always gets a value.
        String userID = CoreState.INSTANCE.getUserId();
        if (userID == null) {
            userID = "";
        }
        userIdKey.value(userID);
        JSONStringer userExtKey = userObject.key("ext");
        JSONStringer userExt = userExtKey.object();
        // The token from u7.d.a on the request context goes into user.ext.buyeruid.
        userExt.key("buyeruid").value(bidderToken);
        userExtKey.endObject();
        request.appendUser(body);
        user.endObject();
        JSONStringer extKey = root.key("ext");
        JSONStringer ext = extKey.object();
        ext.key("pid").value(Integer.valueOf(this.adapter.getSspId()));
        extKey.endObject();
        request.appendCurrencyAndTmax(body);
        body.endObject();
        postRequest("https://ad.mail.ru/api/bid", body.toString());
    }

    public final void sendBillingUrl() {
        String url = this.billingUrl;
        if (url != null) {
            // Cleared before the request, so a second call from onViewShown or doShow sends
            // nothing.
            this.billingUrl = null;
            requestUrl(url, null);
        }
    }
}
