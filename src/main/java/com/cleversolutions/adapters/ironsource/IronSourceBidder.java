/*
 * Acts as a bid agent that runs in one of two modes, fixed by the constructor it is built with. In
 * mode 0, requestBid creates and starts an IronSource banner, interstitial or rewarded ad.
 * onAgentLoaded then turns that ad's reported network and revenue into a Bid, using NetInfo
 * entries that handleCustomData collected earlier. In mode 1, requestBid posts an OpenRTB-style
 * JSON request carrying a Vungle bid token. onResponse runs parseBid on the reply, and createAgent
 * builds a Vungle ad from the returned markup. The holder field is an ArrayList of NetInfo in mode
 * 0 and a VungleAdapter in mode 1, so each overridden method switches on mode before casting it.
 */
package com.cleversolutions.adapters.ironsource;

import android.util.DisplayMetrics;

import com.cleversolutions.ads.bidding.Bid;
import com.cleversolutions.ads.bidding.BidAgent;
import com.cleversolutions.ads.mediation.MediationAd;
import com.cleversolutions.ads.mediation.NetInfo;
import com.cleversolutions.adapters.VungleAdapter;
import com.cleversolutions.adapters.vungle.VungleBannerAd;
import com.cleversolutions.adapters.vungle.VungleInterstitialAd;
import com.cleversolutions.internal.bidding.BidRequestBuilder;
import com.cleversolutions.internal.mediation.MediationContainer;
import com.cleversolutions.internal.services.CoreState;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import errors.UnsupportedAdTypeError;
import text.StringSearch;
import java.util.Objects;

public final class IronSourceBidder extends BidAgent {

    /**
     * In mode 0 this is the display name of the network that served the ad; each new request
     * resets it to "IronSource". In mode 1 it is the bidder name, used as the imp tagid, for the
     * bid token lookup and by the Vungle ad objects.
     */
    public String networkName;

    /**
     * An ArrayList<NetInfo> in mode 0 and a VungleAdapter in mode 1; every cast of this field
     * relies on mode matching the constructor that was used.
     */
    public final Object holder;
    // 0: bidding through IronSource, 1: bidding through the Vungle RTB endpoint
    public final int mode;

    /**
     * Mode 0 starts out reporting "IronSource". onAgentLoaded later replaces this with the network
     * that served the ad.
     */
    public IronSourceBidder(int type, NetInfo netInfo) {
        super(type, netInfo);
        this.mode = 0;
        networkName = "IronSource";
        // Eight is only the initial capacity; the list grows as handleCustomData adds more "is"
        // entries.
        holder = new ArrayList<NetInfo>(8);
    }

    /**
     * Selects mode 1. The adapter supplies the app id, publisher id, endpoint id and version that
     * go into the Vungle bid request.
     */
    public IronSourceBidder(int adType, NetInfo netInfo, String bidderName, VungleAdapter vungleAdapter) {
        super(adType, netInfo);
        this.mode = 1;
        this.networkName = bidderName;
        this.holder = vungleAdapter;
    }

    /**
     * Mode 0 reports the network resolved in onAgentLoaded, or "IronSource" before that; mode 1
     * reports getNetworkName().
     */
    @Override
    public String getAgentName() {
        switch(mode) {
            case 0:
                return networkName;
            default:
                return getNetworkName();
        }
    }

    /**
     * Mode 0 returns the agent attached by requestBid and throws if none is attached. Mode 1 needs
     * markup from getAdm(): adType 1 gives a Vungle banner, and 2 or 4 gives a Vungle
     * interstitial.
     */
    @Override
    public MediationAd createAgent() {
        switch(mode) {
            case 0:
                MediationAd currentAgent = this.agent;
                Objects.requireNonNull(currentAgent);
                return currentAgent;
            default:
                String adm = getAdm();
                Objects.requireNonNull(adm);
                if (this.adType == 1) {
                    return new VungleBannerAd(this.networkName, adm);
                } else if (this.adType == 2) {
                    return new VungleInterstitialAd(this.networkName, adm);
                } else if (this.adType != 4) {
                    throw new UnsupportedAdTypeError(null, 1);
                }
                return new VungleInterstitialAd(this.networkName, adm);
        }
    }

    /**
     * Returns true only when the entry was stored. Duplicate entries are added again, and the
     * lookup in onAgentLoaded uses the first match.
     */
    @Override
    public boolean handleCustomData(String type, NetInfo netInfo) {
        switch(mode) {
            case 0:
                Objects.requireNonNull(netInfo, "data");
                // Only entries tagged "is" are kept, for the network lookup in onAgentLoaded.
                // Everything else returns false, and so does all data in mode 1.
                if (Objects.equals(type, "is")) {
                    ((ArrayList) this.holder).add(netInfo);
                    return true;
                }
                break;
            default:
                Objects.requireNonNull(netInfo, "data");
        }
        return false;
    }

    /**
     * In mode 1 parseBid runs on the raw reply before the base handler sees it; mode 0 leaves the
     * whole reply to the base class.
     */
    @Override
    public void onResponse(JSONObject json) {
        switch (mode) {
            case 0:
                super.onResponse(json);
                break;
            default:
                parseBid(json);
                super.onResponse(json);
        }
    }

    /**
     * Mode 0 starts a real IronSource load and learns its price only later, in onAgentLoaded; mode
     * 1 posts a JSON bid request to the Vungle endpoint.
     */
    @Override
    public void requestBid(BidRequestBuilder bidRequestBuilder) throws JSONException {
        switch (mode) {
            case 0:
                // Resets the name so that a network resolved on an earlier load is not reported
                // for this request.
                this.networkName = "IronSource";
                MediationAd ad;
                // adType 1 gives a banner, 2 an interstitial and 4 a rewarded ad; any other type
                // throws before anything is attached.
                if (this.adType == 1) {
                    ad = new IronSourceBannerAd();
                } else if (this.adType == 2) {
                    ad = new IronSourceInterstitialAd();
                } else if (this.adType != 4) {
                    throw new UnsupportedAdTypeError(null, 1);
                } else {
                    ad = new IronSourceRewardedAd();
                }
                // The ad is attached to the container, subscribed and then marked as loading, in
                // that order.
                MediationContainer container = getContainer();
                Objects.requireNonNull(container);
                attachAgent(ad, container);
                subscribeAgent(ad);
                ad.markLoading();
                break;
            default:
                // Without connectivity the bid fails at once with code 2, and no bid token is
                // requested.
                if (!CoreState.INSTANCE.getConnectivity().isConnected()) {
                    onLoadError("Not connection", 2, -1);
                } else {
                    // A null or empty token fails with "Bid token is empty", and any shorter token
                    // fails as invalid. For example, a 9-character token gets "Bid token is
                    // invalid", while a 10-character token goes on to build the request.
                    String bidToken = Vungle.getAvailableBidTokens(bidRequestBuilder.context, this.networkName, 0);
                    if ((bidToken == null || bidToken.length() == 0)) {
                        failBid("Bid token is empty");
                    } else if (bidToken.length() < 10) {
                        failBid("Bid token is invalid");
                    } else {
                        // One fresh UUID serves as both the request id and the impression id, and
                        // is kept in auctionId.
                        String randomUUID = UUID.randomUUID().toString();
                        Objects.requireNonNull(randomUUID, "randomUUID().toString()");
                        this.auctionId = randomUUID;
                        // JSONStringer returns itself from object(), array(), key() and the end
                        // calls, so root, impKey, imp and the other locals are all this one
                        // writer. What matters is the call order: each object() or array() must be
                        // closed in reverse nesting order, whatever variable the close is called
                        // on.
                        JSONStringer body = new JSONStringer();
                        JSONStringer root = body.object();
                        Objects.requireNonNull(root, "`object`()");
                        root.key("id").value(this.auctionId);
                        JSONStringer impKey = root.key("imp");
                        Objects.requireNonNull(impKey, "key(\"imp\")");
                        JSONStringer impArray = impKey.array();
                        Objects.requireNonNull(impArray, "array()");
                        JSONStringer imp = impArray.object();
                        Objects.requireNonNull(imp, "`object`()");
                        imp.key("id").value(this.auctionId);
                        imp.key("tagid").value(this.networkName);
                        imp.key("displaymanager").value("Vungle");
                        imp.key("displaymanagerver").value(((VungleAdapter) this.holder).getRequiredVersion());
                        // The builder writes into the imp object that is still open, so the floor
                        // fields sit between displaymanagerver and ext.
                        bidRequestBuilder.appendBidFloor(body);
                        JSONStringer impExtKey = imp.key("ext");
                        Objects.requireNonNull(impExtKey, "key(\"ext\")");
                        JSONStringer impExt = impExtKey.object();
                        Objects.requireNonNull(impExt, "`object`()");
                        JSONStringer vungleKey = impExt.key("vungle");
                        Objects.requireNonNull(vungleKey, "key(\"vungle\")");
                        JSONStringer vungleExt = vungleKey.object();
                        Objects.requireNonNull(vungleExt, "`object`()");
                        vungleExt.key("bid_token").value(bidToken);
                        // These two closes end the vungle object and then the ext object, leaving
                        // the writer back inside imp.
                        Objects.requireNonNull(vungleKey.endObject(), "endObject()");
                        Objects.requireNonNull(impExtKey.endObject(), "endObject()");
                        // The screen's pixel width and height are used as the ad size in both the
                        // banner and the video branch.
                        DisplayMetrics displayMetrics = bidRequestBuilder.context.getResources().getDisplayMetrics();
                        JSONStringer formatKey;
                        // Only adType 1 gets a banner object with instl set to 1; every other
                        // type, including 2 and 4, is requested as video. createAgent later
                        // rejects any type other than 1, 2 and 4.
                        if (this.adType == 1) {
                            imp.key("instl").value(1);
                            formatKey = imp.key("banner");
                            Objects.requireNonNull(formatKey, "key(\"banner\")");
                            JSONStringer banner = formatKey.object();
                            Objects.requireNonNull(banner, "`object`()");
                            banner.key("w").value(displayMetrics.widthPixels);
                            banner.key("h").value(displayMetrics.heightPixels);
                            banner.key("pos").value(7);
                            banner.key("topframe").value(1);
                            JSONStringer bannerExtKey = banner.key("ext");
                            Objects.requireNonNull(bannerExtKey, "key(\"ext\")");
                            JSONStringer bannerExt = bannerExtKey.object();
                            Objects.requireNonNull(bannerExt, "`object`()");
                            bannerExt.key("placementtype").value("interstitial");
                            bannerExt.key("playableonly").value(false);
                            bannerExt.key("allowscustomclosebutton").value(false);
                            // Closes the banner ext object so that btype and battr are written
                            // directly on the banner.
                            Objects.requireNonNull(bannerExtKey.endObject(), "endObject()");
                            JSONStringer btypeKey = banner.key("btype");
                            Objects.requireNonNull(btypeKey, "key(\"btype\")");
                            JSONStringer btype = btypeKey.array();
                            Objects.requireNonNull(btype, "array()");
                            btype.value(4);
                            Objects.requireNonNull(btypeKey.endArray(), "endArray()");
                            JSONStringer battrKey = banner.key("battr");
                            Objects.requireNonNull(battrKey, "key(\"battr\")");
                            JSONStringer battr = battrKey.array();
                            Objects.requireNonNull(battr, "array()");
                            battr.value(1);
                            battr.value(2);
                            Objects.requireNonNull(battrKey.endArray(), "endArray()");
                        } else {
                            // For types 2 and 4 the bid is requested as video, with the fixed
                            // video options below.
                            formatKey = imp.key("video");
                            Objects.requireNonNull(formatKey, "key(\"video\")");
                            JSONStringer video = formatKey.object();
                            Objects.requireNonNull(video, "`object`()");
                            video.key("w").value(displayMetrics.widthPixels);
                            video.key("h").value(displayMetrics.heightPixels);
                            JSONStringer mimesKey = video.key("mimes");
                            Objects.requireNonNull(mimesKey, "key(\"mimes\")");
                            JSONStringer mimes = mimesKey.array();
                            Objects.requireNonNull(mimes, "array()");
                            mimes.value("video/mp4");
                            Objects.requireNonNull(mimesKey.endArray(), "endArray()");
                            JSONStringer protocolsKey = video.key("protocols");
                            Objects.requireNonNull(protocolsKey, "key(\"protocols\")");
                            JSONStringer protocols = protocolsKey.array();
                            Objects.requireNonNull(protocols, "array()");
                            protocols.value(2);
                            protocols.value(5);
                            Objects.requireNonNull(protocolsKey.endArray(), "endArray()");
                            video.key("skip").value(1);
                            video.key("skipmin").value(6);
                            video.key("skipafter").value(5);
                            video.key("minduration").value(0);
                            video.key("maxduration").value(60);
                            video.key("linearity").value(1);
                            video.key("minbitrate").value(250);
                            video.key("maxbitrate").value(9999);
                            video.key("boxingallowed").value(1);
                            JSONStringer playbackKey = video.key("playbackmethod");
                            Objects.requireNonNull(playbackKey, "key(\"playbackmethod\")");
                            JSONStringer playback = playbackKey.array();
                            Objects.requireNonNull(playback, "array()");
                            playback.value(1);
                            playback.value(2);
                            playback.value(3);
                            playback.value(4);
                            Objects.requireNonNull(playbackKey.endArray(), "endArray()");
                            JSONStringer deliveryKey = video.key("delivery");
                            Objects.requireNonNull(deliveryKey, "key(\"delivery\")");
                            JSONStringer delivery = deliveryKey.array();
                            Objects.requireNonNull(delivery, "array()");
                            delivery.value(2);
                            Objects.requireNonNull(deliveryKey.endArray(), "endArray()");
                            video.key("pos").value(7);
                        }
                        // Closes the format object (banner or video), then the single imp object,
                        // then the imp array.
                        Objects.requireNonNull(formatKey.endObject(), "endObject()");
                        Objects.requireNonNull(impArray.endObject(), "endObject()");
                        Objects.requireNonNull(impKey.endArray(), "endArray()");
                        JSONStringer appKey = root.key("app");
                        Objects.requireNonNull(appKey, "key(\"app\")");
                        JSONStringer app = appKey.object();
                        Objects.requireNonNull(app, "`object`()");
                        // The app id and publisher id come from the VungleAdapter passed to the
                        // mode 1 constructor.
                        app.key("id").value(((VungleAdapter) this.holder).getAppID());
                        JSONStringer publisherKey = app.key("publisher");
                        Objects.requireNonNull(publisherKey, "key(\"publisher\")");
                        JSONStringer publisher = publisherKey.object();
                        Objects.requireNonNull(publisher, "`object`()");
                        publisher.key("id").value(((VungleAdapter) this.holder).getPublisherId$com_cleveradssolutions_vungle());
                        Objects.requireNonNull(publisherKey.endObject(), "endObject()");
                        // Runs after publisher is closed, so the builder's app fields sit beside
                        // id and publisher inside app.
                        bidRequestBuilder.appendApp(body);
                        Objects.requireNonNull(appKey.endObject(), "endObject()");
                        // The device, regs and user objects are opened here, and their contents
                        // come entirely from the builder.
                        JSONStringer deviceKey = root.key("device");
                        Objects.requireNonNull(deviceKey, "key(\"device\")");
                        Objects.requireNonNull(deviceKey.object(), "`object`()");
                        bidRequestBuilder.appendDevice(body);
                        Objects.requireNonNull(deviceKey.endObject(), "endObject()");
                        JSONStringer regsKey = root.key("regs");
                        Objects.requireNonNull(regsKey, "key(\"regs\")");
                        Objects.requireNonNull(regsKey.object(), "`object`()");
                        bidRequestBuilder.appendRegulations(body);
                        Objects.requireNonNull(regsKey.endObject(), "endObject()");
                        JSONStringer userKey = root.key("user");
                        Objects.requireNonNull(userKey, "key(\"user\")");
                        Objects.requireNonNull(userKey.object(), "`object`()");
                        bidRequestBuilder.appendUser(body);
                        Objects.requireNonNull(userKey.endObject(), "endObject()");
                        root.key("at").value(1);
                        // Currency and tmax are written at the top level, and the following
                        // endObject closes the root before the body is turned into a string.
                        bidRequestBuilder.appendCurrencyAndTmax(body);
                        Objects.requireNonNull(body.endObject(), "endObject()");
                        StringBuilder sb = new StringBuilder();
                        // The URL is the fixed Vungle bid path followed by the adapter's endpoint
                        // id.
                        sb.append("https://rtb.ads.vungle.com/bid/t/");
                        sb.append(((VungleAdapter) this.holder).getEndPointId$com_cleveradssolutions_vungle());
                        String url = sb.toString();
                        String bodyString = body.toString();
                        Objects.requireNonNull(bodyString, "body.toString()");
                        postRequest(url, bodyString);
                    }
                }
        }
    }

    /**
     * Mode 0 acts only when the loaded ad is this bidder's current agent; a callback for any other
     * ad returns without effect.
     */
    @Override
    public void onAgentLoaded(MediationAd ad) {
        switch (mode) {
            case 0:
                IronSourceAd ironSourceAd;
                String adNetwork;
                if (Objects.equals(this.agent, ad)) {
                    double ecpm;
                    // An agent that is not an IronSourceAd yields no ad info and ends in failBid
                    // below.
                    if ((ad instanceof IronSourceAd)) {
                        ironSourceAd = (IronSourceAd) ad;
                    } else {
                        ironSourceAd = null;
                    }
                    AdInfo adInfo = ironSourceAd != null ? ironSourceAd.getAdInfo() : null;
                    if (adInfo != null) {
                        String rawNetwork = adInfo.getAdNetwork();
                        Objects.requireNonNull(rawNetwork, "ad.adNetwork");
                        // Lower-casing with Locale.ENGLISH keeps matching stable on devices whose
                        // default locale has other case rules, such as Turkish dotted and dotless
                        // i.
                        Locale locale = Locale.ENGLISH;
                        Objects.requireNonNull(locale, "ENGLISH");
                        String lowerCase = rawNetwork.toLowerCase(locale);
                        Objects.requireNonNull(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                        ad.logMessage("Loaded raw network name: " + lowerCase);
                        // Maps the raw network name to a display name. Each case confirms its
                        // string with equals, so an unknown name gets "IronSource", and so does a
                        // different name that shares a hash. Both "meta" and "facebook" become
                        // "Facebook", and "unityads" becomes "Unity".
                        switch (lowerCase.hashCode()) {
                            case -1249910051:
                                if (lowerCase.equals("adcolony")) {
                                    adNetwork = "AdColony";
                                    break;
                                }
                                adNetwork = "IronSource";
                                break;
                            case -1183962098:
                                if (lowerCase.equals("inmobi")) {
                                    adNetwork = "InMobi";
                                    break;
                                }
                                adNetwork = "IronSource";
                                break;
                            case -995541405:
                                if (lowerCase.equals("pangle")) {
                                    adNetwork = "Pangle";
                                    break;
                                }
                                adNetwork = "IronSource";
                                break;
                            case -927389981:
                                lowerCase.equals("ironsource");
                                adNetwork = "IronSource";
                                break;
                            case -880962223:
                                if (lowerCase.equals("tapjoy")) {
                                    adNetwork = "Tapjoy";
                                    break;
                                }
                                adNetwork = "IronSource";
                                break;
                            case -805296079:
                                if (lowerCase.equals("vungle")) {
                                    adNetwork = "Vungle";
                                    break;
                                }
                                adNetwork = "IronSource";
                                break;
                            case -291573477:
                                if (lowerCase.equals("unityads")) {
                                    adNetwork = "Unity";
                                    break;
                                }
                                adNetwork = "IronSource";
                                break;
                            case 3347973:
                                if (lowerCase.equals("meta")) {
                                    adNetwork = "Facebook";
                                    break;
                                }
                                adNetwork = "IronSource";
                                break;
                            case 92668925:
                                if (lowerCase.equals("admob")) {
                                    adNetwork = "AdMob";
                                    break;
                                }
                                adNetwork = "IronSource";
                                break;
                            case 120622653:
                                if (lowerCase.equals("mytarget")) {
                                    adNetwork = "myTarget";
                                    break;
                                }
                                adNetwork = "IronSource";
                                break;
                            case 497130182:
                                if (lowerCase.equals("facebook")) {
                                    adNetwork = "Facebook";
                                    break;
                                }
                                adNetwork = "IronSource";
                                break;
                            case 1126045977:
                                if (lowerCase.equals("mintegral")) {
                                    adNetwork = "Mintegral";
                                    break;
                                }
                                adNetwork = "IronSource";
                                break;
                            default:
                                adNetwork = "IronSource";
                                break;
                        }
                        this.networkName = adNetwork;
                        double cpm = 0.0;
                        Double revenue = adInfo.getRevenue();
                        // A positive revenue is scaled by 1000 into the CPM, with priceAccuracy 1;
                        // for example, revenue 0.0025 gives cpm 2.5.
                        if (revenue != null && revenue.doubleValue() > 0.0) {
                            this.priceAccuracy = 1;
                            cpm = revenue.doubleValue() * 1000.0d;
                        } else {
                            ad.reportFailure("Loaded with unknown price from " + getAgentName() + " with encrypted CPM "
                                    + adInfo.getEncryptedCPM());
                            this.priceAccuracy = 2;
                            // Facebook-like sources use getEcpm for Facebook and this ad type.
                            // That means the resolved name Facebook, or a raw name containing
                            // "facebook" or "audience".
                            if (Objects.equals(getAgentName(), "Facebook") || StringSearch.contains(lowerCase, "facebook", true) || StringSearch.contains(lowerCase, "audience", true)) {
                                ecpm = getEcpm("Facebook", this.adType);
                            } else {
                                // Other sources reuse lastPrice. The negated comparison also
                                // catches NaN, so zero, negative or NaN falls back to 0.001.
                                ecpm = this.lastPrice;
                                if (!(ecpm > 0.0)) {
                                    ecpm = 0.001d;
                                }
                            }
                            cpm = ecpm;
                        }
                        // Takes the first collected NetInfo whose ad unit id equals the resolved
                        // name. For example, a stored entry with id "AdMob" matches an ad served
                        // by AdMob; with no match, setNetInfo receives null.
                        NetInfo matchingInfo = null;
                        Iterator it = ((ArrayList) this.holder).iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (Objects.equals(((NetInfo) next).getAdUnitId(), getAgentName())) {
                                matchingInfo = (NetInfo) next;
                                break;
                            }
                        }
                        ironSourceAd.setNetInfo(matchingInfo);
                        // The bid and expiry are set before the base onAgentLoaded runs.
                        this.bid = new Bid(cpm);
                        extendExpiry();
                        super.onAgentLoaded(ad);
                        return;
                    }
                    // Reached when getAdInfo returns null or the agent is not an IronSourceAd; in
                    // both cases the bid fails.
                    failBid("Loaded but ad info is null");
                    return;
                }
                return;
            default:
                super.onAgentLoaded(ad);
        }
    }

    /**
     * Mode 0 needs both the base readiness and an attached agent that is itself ready; mode 1
     * relies on the base check alone.
     */
    @Override
    public boolean isReady() {
        switch(mode) {
            case 0:
                boolean ready = super.isReady();
                if (ready) {
                    MediationAd currentAgent = this.agent;
                    if (currentAgent != null && currentAgent.isReady()) {
                        return true;
                    }
                }
                return false;
            default:
                return super.isReady();
        }
    }
}
