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

/**
 * Bid agent that builds an OpenRTB-style request, creates the matching adapter and keeps the
 * winning bid's billing URL until it is sent.
 */
public final class MyTargetBidder extends BidAgent {
    public final AdSize adUnit;
    public final MyTargetAdapter adapter;
    public String billingUrl;
    public final int slotId;

    public MyTargetBidder(int adType, NetInfo net, int slotId2, AdSize adUnit2, MyTargetAdapter adapter2) {
        super(adType, net);
        this.slotId = slotId2;
        this.adUnit = adUnit2;
        this.adapter = adapter2;
    }

    @Override
    public String getAdm() {
        JSONObject bidObject;
        Bid bid = this.bid;
        if (bid == null || (bidObject = bid.bidObject) == null) {
            return null;
        }
        return bidObject.optString("id");
    }

    @Override
    public MediationAd createAgent() {
        // adType 1 is banner, 2 is interstitial and 4 is rewarded. Any other value throws.
        if (this.adType == 1) {
            return new MyTargetBannerAdapter(this.slotId, this);
        }
        if (this.adType == 2) {
            return new MyTargetInterstitialAdapter(this.slotId, this);
        }
        if (this.adType == 4) {
            return new MyTargetRewardedAdapter(this.slotId, this);
        }
        throw new errors.CreateAgentException(null, 1);
    }

    @Override
    public void sendWinUrl(double cpm, BidListener onWin) {
        JSONObject json;
        String str = null;
        Bid bid = this.bid;
        // A missing or empty "burl" leaves billingUrl null, so sendBillingUrl later does nothing.
        // Macros are filled with the winning cpm.
        if (!(bid == null || (json = bid.bidObject) == null)) {
            String url = json.optString("burl");
            if (!(url == null || url.length() == 0)) {
                str = bid.fillMacros(url, cpm, 0);
            }
        }
        this.billingUrl = str;
        super.sendWinUrl(cpm, onWin);
    }

    @Override
    public void onResponse(JSONObject root) {
        JSONObject bidObject;
        parseBid(root);
        Bid bid = this.bid;
        String str = null;
        if (!(bid == null || (bidObject = bid.bidObject) == null)) {
            str = bidObject.optString("id");
        }
        // A response whose bid has no non-empty id becomes a load error instead of being passed
        // on.
        if (str == null || str.length() == 0) {
            onLoadError("Bid ID is empty", 0, -1);
        } else {
            super.onResponse(root);
        }
    }

    @Override
    public void requestBid(BidRequestBuilder request) throws JSONException {
        // Without an IP address the bid fails and no request is posted.
        if (!request.hasIpAddress()) {
            failBid("Ip Address can not be null");
            return;
        }
        String bidderToken = u7.d.a(request.context);
        // Clearing billingUrl keeps a URL from an earlier auction from being sent for this one.
        this.billingUrl = null;
        String generateUUId = UUID.randomUUID().toString();
        // A fresh UUID serves as the request id, the imp id and the companion id.
        this.auctionId = generateUUId;
        JSONStringer body = new JSONStringer();
        JSONStringer root = body.object();
        root.key("id").value(this.auctionId);
        JSONStringer imp = root.key("imp");
        JSONStringer imp2 = imp.array();
        JSONStringer impItem = imp2.object();
        impItem.key("id").value(this.auctionId);
        impItem.key("tagid").value(String.valueOf(this.slotId));
        impItem.key("displaymanager").value("myTarget");
        impItem.key("displaymanagerver").value("5.16.4");
        // JSONStringer writes sequentially, so each append call adds keys to whichever object is
        // open at that moment; here that is the imp item.
        request.appendBidFloor(body);
        AdSize adSize2 = this.adUnit;
        Integer adSize = adSize2 == null ? null : adSize2.height;
        // No height means a full-screen request. Interstitial also gets a banner with instl=1, and
        // both interstitial and rewarded get a video object.
        if (adSize == null) {
            if (this.adType == 2) {
                JSONStringer imp3 = impItem.key("banner");
                JSONStringer imp4 = imp3.object();
                imp4.key("pos").value(7);
                // Screen size is written into the banner object, which is still open at this
                // point.
                request.appendScreenSize(body);
                imp3.endObject();
                impItem.key("instl").value(1);
            }
            JSONStringer imp5 = impItem.key("video");
            JSONStringer imp6 = imp5.object();
            // Screen size is written into the video object.
            request.appendScreenSize(body);
            JSONStringer imp7 = imp6.key("mimes");
            JSONStringer imp8 = imp7.array();
            imp8.value("video/mp4");
            imp7.endArray();
            imp6.key("minduration").value(5);
            imp6.key("maxduration").value(60);
            imp6.key("companiontype").value(1);
            JSONStringer imp9 = imp6.key("protocols");
            JSONStringer imp10 = imp9.array();
            imp10.value(3);
            imp10.value(4);
            imp9.endArray();
            // Rewarded video is not skippable
            if (this.adType == 4) {
                imp6.key("skip").value(0);
            } else {
                imp6.key("skip").value(1);
            }
            imp6.key("pos").value(7);
            JSONStringer imp11 = imp6.key("companionad");
            JSONStringer imp12 = imp11.array();
            JSONStringer imp13 = imp12.object();
            imp13.key("id").value(this.auctionId);
            JSONStringer imp14 = imp13.key("btype");
            JSONStringer imp15 = imp14.array();
            imp15.value(4);
            imp14.endArray();
            imp13.key("pos").value(4);
            imp12.endObject();
            imp11.endArray();
            imp5.endObject();
        } else {
            JSONStringer imp16 = impItem.key("banner");
            JSONStringer imp17 = imp16.object();
            // Pick the largest banner format that fits the requested height
            if (adSize.intValue() > 249) {
                // Heights of 250 or more give 300x250. For example, 100 or 249 gives 728x90, and
                // 60 gives 320x50.
                imp17.key("h").value(250);
                imp17.key("w").value(300);
            } else if (adSize.intValue() > 89) {
                imp17.key("h").value(90);
                imp17.key("w").value(728);
            } else {
                imp17.key("h").value(50);
                imp17.key("w").value(320);
            }
            imp16.endObject();
        }
        imp2.endObject();
        imp.endArray();
        JSONStringer app = root.key("app");
        JSONStringer app2 = app.object();
        // The app id is written before appendApp so both land in the same app object.
        app2.key("id").value(this.adapter.getAppID());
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
        JSONStringer user2 = user.object();
        JSONStringer key = user2.key("id");
        CoreState coreState = CoreState.INSTANCE;
        String userID = coreState.getUserId();
        // A null user id is sent as an empty string so the id key always has a value.
        if (userID == null) {
            userID = "";
        }
        key.value(userID);
        JSONStringer ext = user2.key("ext");
        JSONStringer ext2 = ext.object();
        // The token fetched at the start of the request goes into user.ext.buyeruid.
        ext2.key("buyeruid").value(bidderToken);
        ext.endObject();
        request.appendUser(body);
        user.endObject();
        JSONStringer ext3 = root.key("ext");
        JSONStringer ext4 = ext3.object();
        ext4.key("pid").value(Integer.valueOf(this.adapter.getSspId()));
        ext3.endObject();
        // Currency and tmax are appended at root level, after every nested object has been closed.
        request.appendCurrencyAndTmax(body);
        body.endObject();
        String jSONStringer = body.toString();
        postRequest("https://ad.mail.ru/api/bid", jSONStringer);
    }

    public final void sendBillingUrl() {
        String url = this.billingUrl;
        if (url != null) {
            // The URL is cleared before the request, so repeated calls send it only once.
            this.billingUrl = null;
            requestUrl(url, null);
        }
    }
}
