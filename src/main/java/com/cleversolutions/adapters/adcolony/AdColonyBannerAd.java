/*
 * Wraps an AdColony banner for the mediation layer. doLoad checks that a_2.l() is non-empty,
 * builds b_2 options carrying the optional markup, maps sizeType to a c_2 size, and calls a_2.m
 * with the zone and the nested listener. The listener stores an accepted view in adView and
 * reports the load, a click or a failure back through onAdLoaded, onAdClicked and postAction.
 * getAdView exposes adView until dispose clears it.
 */
package com.cleversolutions.adapters.adcolony;

import android.view.View;

import com.adcolony.sdk.e_2;
import com.adcolony.sdk.s_2;
import com.cleversolutions.ads.mediation.MediationAd;
import com.cleversolutions.ads.mediation.ViewAdBase;

import java.util.Objects;

public final
class AdColonyBannerAd extends ViewAdBase {

    public final String adMarkup;
    /**
     * Set only by the listener once a filled view for this zone is visible; null before a load and
     * after dispose.
     */
    public com.adcolony.sdk.d adView;
    public final BannerAdListener listener;
    public final String zoneId;

    public AdColonyBannerAd(String zone, String markup) {
        super(true);
        this.zoneId = zone;
        this.adMarkup = markup;
        this.listener = new BannerAdListener(this);
    }

    @Override
    public void dispose() {
        super.dispose();
        showAsync(this.adView);
        // Cleared after super.dispose so getAdView returns null from then on.
        this.adView = null;
    }

    @Override
    public String getAdapterVersion() {
        return this.zoneId;
    }

    @Override
    public View getAdView() {
        return this.adView;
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
        // The markup goes under the "adm" key only when it is non-null; AdColonyBidRequest passes
        // "" instead of null, so agents built there always set it.
        if (markup != null) {
            options.a("adm", markup);
        }
        int type = this.sizeType;
        // sizeType 1 selects c_2.e, 2 selects c_2.c, and any other value, such as 0, falls back to
        // c_2.d.
        com.adcolony.sdk.c_2 adColonyAdSize = type != 1 ? type != 2 ? com.adcolony.sdk.c_2.d : com.adcolony.sdk.c_2.c : com.adcolony.sdk.c_2.e;
        com.adcolony.sdk.a_2.m(this.zoneId, this.listener, adColonyAdSize, options);
    }

    @Override
    public void showAction(Object target) {
        super.showAction(target);
        // Only an instance of d gets b() called on it; other targets go through the base
        // showAction alone.
        if (target instanceof com.adcolony.sdk.d) {
            ((com.adcolony.sdk.d) target).b();
        }
    }

    public static final class BannerAdListener extends e_2 {

        public final AdColonyBannerAd adapter;

        public BannerAdListener(AdColonyBannerAd adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClicked(com.adcolony.sdk.d ad) {
            this.adapter.onAdClicked();
        }

        @Override
        public void onRequestFilled(com.adcolony.sdk.d ad) {
            AdColonyBannerAd banner = this.adapter;
            // A null view is reported as a failure, while a view for a different zone is ignored
            // without any callback.
            if (ad == null) {
                banner.postAction("Loaded Null ad view", 0, -1f);
                return;
            }
            if (Objects.equals(banner.zoneId, ad.getZoneId())) {
                // Visibility is set and then read back; if it did not take effect, the view is
                // handed to showAsync and the load is reported as blocked instead of loaded.
                ad.setVisibility(View.VISIBLE);
                if (ad.getVisibility() != View.VISIBLE) {
                    this.adapter.showAsync(ad);
                    this.adapter.postAction("Ad blocked by OS", 0, 360.0f);
                } else {
                    this.adapter.adView = ad;
                    this.adapter.onAdLoaded();
                }
            }
        }

        @Override
        public void onRequestNotFilled(s_2 zone) {
            // Returns quietly when the zone is null or carries another zone id.
            if (!Objects.equals(this.adapter.zoneId, zone != null ? zone.d() : null)) {
                return;
            }
            // For a banner, d_3 must equal 1, otherwise a format error with code 6 is posted;
            // after that, e() separates no fill (code 3) from an invalid zone (code 0).
            if (zone.d_3 != 1) {
                this.adapter.postAction("Ad Zone have not Banner format", 6, -1f);
            } else if (zone.e()) {
                this.adapter.postAction("No Fill", 3, -1f);
            } else {
                this.adapter.postAction("Ad Zone invalid", 0, -1f);
            }
        }
    }
}
