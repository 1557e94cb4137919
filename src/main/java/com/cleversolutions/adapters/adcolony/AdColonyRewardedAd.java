/*
 * Wraps an AdColony full-screen ad for rewarded and non-rewarded use. doLoad checks that a_2.l()
 * is non-empty and calls a_2.o with the zone, the inner listener and options carrying any markup.
 * The listener accepts only fills for this zoneId, checks the zone's reward flag when
 * rewardRequired is set, then stores the ad in rewardedAd and reports it loaded. doShow plays that
 * stored ad, and later click, open, close and expiry callbacks are forwarded only for that same
 * ad.
 */
package com.cleversolutions.adapters.adcolony;

import android.support.v4.media.e_2;

import com.adcolony.sdk.j_2;
import com.adcolony.sdk.o_2;
import com.adcolony.sdk.p_2;
import com.adcolony.sdk.q_2;
import com.adcolony.sdk.s_2;
import com.cleversolutions.ads.mediation.MediationAd;

import java.util.HashMap;
import java.util.Objects;

public final
class AdColonyRewardedAd extends MediationAd implements q_2 {

    public final String adMarkup;
    public final RewardedAdListener listener;
    /**
     * True for the adType 4 agent, which also requires a reward option on the zone at fill time.
     */
    public final boolean rewardRequired;
    /**
     * Set by the listener on fill and released with b() in dispose; isReady and doShow depend on
     * it being non-null.
     */
    public j_2 rewardedAd;
    public final String zoneId;

    public AdColonyRewardedAd(String zone, boolean rewardRequired, String markup) {
        super();
        this.zoneId = zone;
        this.rewardRequired = rewardRequired;
        this.adMarkup = markup;
        this.listener = new RewardedAdListener();
    }

    @Override
    public void dispose() {
        super.dispose();
        j_2 ad = this.rewardedAd;
        if (ad != null) {
            ad.b();
        }
        this.rewardedAd = null;
    }

    @Override
    public String getAdapterVersion() {
        return this.zoneId;
    }

    @Override
    public String getVersion() {
        return "4.8.0";
    }

    @Override
    public void doLoad() {
        if (com.adcolony.sdk.a_2.l().length() == 0) {
            postAction("Not initialized", 0, 5.0f);
            return;
        }
        com.adcolony.sdk.b_2 options = new com.adcolony.sdk.b_2();
        String markup = this.adMarkup;
        if (markup != null) {
            options.a("adm", markup);
        }
        com.adcolony.sdk.a_2.o(this.zoneId, this.listener, options);
    }

    @Override
    public boolean isReady() {
        // Both the base readiness and a stored ad are required.
        return super.isReady() && this.rewardedAd != null;
    }

    @Override
    public void doShow() {
        String error;
        j_2 ad = this.rewardedAd;
        // A missing ad reports "Ad not ready" and an ad for which d() is true reports "Ad is
        // expired"; both reach the shared showFailed at the end.
        if (ad == null) {
            error = "Ad not ready";
        } else if (ad.d()) {
            error = "Ad is expired";
        } else {
            // This object, whose onReward sets the content flag, is passed to a_2.q before h() is
            // called on the ad.
            if (this.rewardRequired) {
                com.adcolony.sdk.a_2.q(this);
            }
            // A false result from h() fails the show; on true nothing is reported here, and the
            // shown state comes later from onOpened.
            if (!ad.h()) {
                showFailed("Look at AdColony console for details");
                return;
            }
            return;
        }
        showFailed(error);
    }

    @Override
    public void onReward(p_2 event) {
        setContentFlag();
    }

    public final class RewardedAdListener extends o_2 {

        public RewardedAdListener() {
        }

        @Override
        public void onClicked(j_2 ad) {
            // Each callback compares against the stored rewardedAd, so events for any other ad
            // object are dropped.
            if (Objects.equals(AdColonyRewardedAd.this.rewardedAd, ad)) {
                AdColonyRewardedAd.this.onAdClicked();
            }
        }

        @Override
        public void onClosed(j_2 ad) {
            if (Objects.equals(AdColonyRewardedAd.this.rewardedAd, ad)) {
                // Closing the current ad schedules the closed callback.
                AdColonyRewardedAd.this.scheduleClosed();
            }
        }

        @Override
        public void onExpiring(j_2 ad) {
            if (Objects.equals(AdColonyRewardedAd.this.rewardedAd, ad)) {
                AdColonyRewardedAd.this.postAction("Content expiring", 1001, 0.0f);
            }
        }

        @Override
        public void onOpened(j_2 ad) {
            if (Objects.equals(AdColonyRewardedAd.this.rewardedAd, ad)) {
                AdColonyRewardedAd.this.onAdShown();
            }
        }

        @Override
        public void onLeftApplication(j_2 ad) {
        }

        @Override
        public void onRequestFilled(j_2 ad) {
            // Fills are matched by the ad's field i against zoneId; a null ad or another zone is
            // ignored.
            if (Objects.equals(AdColonyRewardedAd.this.zoneId, ad != null ? ad.i : null)) {
                if (AdColonyRewardedAd.this.rewardRequired) {
                    String zoneName = AdColonyRewardedAd.this.zoneId;
                    s_2 zone = null;
                    // Looks the zone up in AdColony's registry, registering it when absent
                    if (!com.vungle.warren.utility.d.e) {
                        e_2.i(0, 1, "Ignoring call to AdColony.getZone() as AdColony has not yet been configured.", false);
                    } else {
                        HashMap<String, s_2> zones = com.vungle.warren.utility.d.i().u;
                        if (zones.containsKey(zoneName)) {
                            zone = zones.get(zoneName);
                        } else {
                            zone = new s_2(zoneName);
                            com.vungle.warren.utility.d.i().u.put(zoneName, zone);
                        }
                    }
                    // A zone whose i flag is false is rejected with code 6, and rewardedAd stays
                    // unset.
                    if (zone != null && !zone.i) {
                        AdColonyRewardedAd.this.postAction("Zone used for rewarded video have no reward option", 6, -1f);
                        return;
                    }
                }
                AdColonyRewardedAd.this.rewardedAd = ad;
                AdColonyRewardedAd.this.onAdLoaded();
            }
        }

        @Override
        public void onRequestNotFilled(s_2 zone) {
            if (Objects.equals(AdColonyRewardedAd.this.zoneId, zone != null ? zone.d() : null)) {
                // Here d_3 equal to 1, the case the banner adapter accepts, is reported as a
                // format error; otherwise e() separates no fill from an invalid zone.
                if (zone.d_3 == 1) {
                    AdColonyRewardedAd.this.postAction("Ad Zone have invalid format", 6, -1f);
                } else if (zone.e()) {
                    AdColonyRewardedAd.this.postAction("No Fill", 3, -1f);
                } else {
                    AdColonyRewardedAd.this.postAction("Ad Zone invalid", 0, -1f);
                }
            }
        }
    }
}
