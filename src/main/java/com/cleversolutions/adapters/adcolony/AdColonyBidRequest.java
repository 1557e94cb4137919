/*
 * Acts as the bidding agent for an AdColony zone. requestBid first requires an IP address, then
 * asks a_2.j for signals through SignalCallback, which posts a task carrying the signal string, or
 * null on failure, to the worker handler. The two-argument overload takes signals and writes an
 * OpenRTB JSON body with one banner or video impression plus app, device, regs and user sections
 * partly filled by BidRequestBuilder, then posts it to the AdColony endpoint with the SSP id.
 * createAgent later builds the ad object for the ad type from getAdm.
 */
package com.cleversolutions.adapters.adcolony;

import com.cleversolutions.adapters.AdColonyAdapter;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.bidding.BidAgent;
import com.cleversolutions.ads.mediation.MediationAd;
import com.cleversolutions.ads.mediation.NetInfo;
import com.cleversolutions.internal.bidding.BidRequestBuilder;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final
class AdColonyBidRequest extends BidAgent {

    public static final int DEFAULT_VALUE = 0;

    public final AdColonyAdapter adapter;
    /**
     * Null for full-screen requests; when set, its height chooses the banner dimensions written
     * into the body.
     */
    public final AdSize adSize;
    public final String zoneId;

    public AdColonyBidRequest(int adType, NetInfo settings, String zoneId, AdColonyAdapter adapter, AdSize size) {
        super(adType, settings);
        this.zoneId = zoneId;
        this.adapter = adapter;
        this.adSize = size;
    }

    @Override
    public MediationAd createAgent() {
        // adType 1 builds a banner, 2 builds a rewarded ad with rewardRequired false, and 4 builds
        // one with rewardRequired true; any other type throws NotImplementedError. A null adm is
        // replaced by "" in every branch.
        if (this.adType != 1) {
            if (this.adType == 2) {
                String adm = getAdm();
                return new AdColonyRewardedAd(this.zoneId, false, adm == null ? "" : adm);
            } else if (this.adType != 4) {
                throw new kotlin.NotImplementedError("An operation is not implemented.");
            } else {
                String adm = getAdm();
                return new AdColonyRewardedAd(this.zoneId, true, adm == null ? "" : adm);
            }
        } else {
            String adm = getAdm();
            return new AdColonyBannerAd(this.zoneId, adm == null ? "" : adm);
        }
    }

    @Override
    public void onResponse(JSONObject data) {
        // The bid is parsed from the response before the base handler receives it.
        parseBid(data);
        super.onResponse(data);
    }

    @Override
    public void requestBid(BidRequestBuilder request) {
        // Without an IP address the bid fails at once and no signals are collected.
        if (!request.hasIpAddress()) {
            failBid("Ip Address can not be empty");
        } else {
            com.adcolony.sdk.a_2.j(new SignalCallback(this, request));
        }
    }

    // Builds the OpenRTB request for the AdColony exchange from the collected signals
    public final void requestBid(BidRequestBuilder request, String signals) throws JSONException {
        // Null or empty signals fail the bid before any body is built.
        if (signals == null || signals.length() == 0) {
            failBid("Collect signals failed");
            return;
        }
        // A fresh UUID on each call serves as both the request id and the single impression id.
        this.auctionId = UUID.randomUUID().toString();
        // JSONStringer calls return the same stringer, so every name below writes into one stream.
        // The object and array open and end calls must stay balanced and in this order, and each
        // append call on request writes into whatever object is open at that moment.
        JSONStringer body = new JSONStringer();
        JSONStringer root = body.object();
        root.key("id").value(this.auctionId);
        JSONStringer imp = root.key("imp");
        JSONStringer impArray = imp.array();
        JSONStringer impObject = impArray.object();
        impObject.key("id").value(this.auctionId);
        impObject.key("tagid").value(this.zoneId);
        impObject.key("displaymanager").value("AdColony");
        impObject.key("displaymanagerver").value(com.adcolony.sdk.a_2.l());
        // appendBidFloor writes into the impression object, which is still open here.
        request.appendBidFloor(body);
        JSONStringer ext = impObject.key("ext");
        JSONStringer extObject = ext.object();
        extObject.key("adc_data").value(signals);
        extObject.key("adc_zone_id").value(this.zoneId);
        extObject.key("adc_app_id").value(this.adapter.getAppID());
        // Closes only the ext object; the impression object stays open for the format fields.
        ext.endObject();
        AdSize size = this.adSize;
        Integer height = size != null ? size.height : null;
        // With no size the impression is a video one: instl is 1 only for adType 2, and the skip
        // fields allow skipping after 5 seconds for videos of at least 6 seconds, with durations
        // up to 60.
        if (height == null) {
            impObject.key("instl").value(this.adType == 2 ? 1L : 0L);
            JSONStringer video = impObject.key("video");
            JSONStringer videoObject = video.object();
            // appendScreenSize writes into the open video object.
            request.appendScreenSize(body);
            JSONStringer mimes = videoObject.key("mimes");
            JSONStringer mimesArray = mimes.array();
            mimesArray.value("video/mp4");
            mimes.endArray();
            videoObject.key("skip").value(1L);
            videoObject.key("skipmin").value(6L);
            videoObject.key("skipafter").value(5L);
            videoObject.key("minduration").value(0L);
            videoObject.key("maxduration").value(60L);
            videoObject.key("linearity").value(1L);
            video.endObject();
        } else {
            JSONStringer banner = impObject.key("banner");
            JSONStringer bannerObject = banner.object();
            // Height picks a fixed size: above 249 gives 300x250, above 89 gives 728x90, and
            // anything else gives 320x50. For example, a height of 100 yields 728x90 and 50 yields
            // 320x50.
            if (height.intValue() > 249) {
                bannerObject.key("h").value(250L);
                bannerObject.key("w").value(300L);
            } else {
                JSONStringer heightKey = bannerObject.key("h");
                if (height.intValue() > 89) {
                    heightKey.value(90L);
                    bannerObject.key("w").value(728L);
                } else {
                    heightKey.value(50L);
                    bannerObject.key("w").value(320L);
                }
            }
            JSONStringer mimes = bannerObject.key("mimes");
            JSONStringer mimesArray = mimes.array();
            mimesArray.value("text/html");
            mimesArray.value("text/javascript");
            mimesArray.value("image/gif");
            mimesArray.value("image/png");
            mimesArray.value("image/jpeg");
            mimes.endArray();
            banner.endObject();
        }
        impArray.endObject();
        imp.endArray();
        JSONStringer app = root.key("app");
        JSONStringer appObject = app.object();
        appObject.key("id").value(this.adapter.getAppID());
        JSONStringer publisher = appObject.key("publisher");
        JSONStringer publisherObject = publisher.object();
        publisherObject.key("id").value(this.adapter.getAppPublisherId());
        publisher.endObject();
        // appendApp adds its fields to the app object before it is closed.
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
        user.object();
        request.appendUser(body);
        user.endObject();
        // at is the OpenRTB auction type field, set to 2.
        root.key("at").value(2L);
        request.appendCurrencyAndTmax(body);
        body.endObject();
        // The adapter's SSP id is appended to the endpoint URL as a query parameter.
        postRequest("https://rtb.adcolony.com/bid_request?ssp_id=" + this.adapter.getSspId(), body.toString());
    }
}
