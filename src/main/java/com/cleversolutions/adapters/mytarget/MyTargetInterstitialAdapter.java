/*
 * Shows an interstitial through a t7.b_2 object. onPrepare replaces any earlier object and stores
 * this adapter in the new object's e field. It loads with the bidder's bid id when there is one,
 * otherwise with age and mapped gender from CAS.targeting. The object's callbacks forward to
 * loaded, failed, shown, closed and clicked. doShow fires the billing URL just before calling d
 * with the activity.
 */
package com.cleversolutions.adapters.mytarget;

import com.cleversolutions.ads.TargetingSettings;
import com.cleversolutions.ads.android.CAS;
import com.cleversolutions.ads.mediation.MediationAd;
import com.cleversolutions.internal.services.ActivityTracker;
import com.cleversolutions.internal.services.CoreState;

public final class MyTargetInterstitialAdapter extends MediationAd implements t7.b_2.c_2 {
    public final MyTargetBidder bidder;

    public t7.b_2 ad;
    public final int slotId;

    public MyTargetInterstitialAdapter(int slotId, MyTargetBidder bidder) {
        this.slotId = slotId;
        this.bidder = bidder;
    }

    @Override
    public void dispose() {
        super.dispose();
        showAsync(this.ad);
        this.ad = null;
    }

    @Override
    public void onPrepare() {
        t7.b_2 ad = this.ad;
        if (ad != null) {
            try {
                // Errors thrown by e() on the previous object are reported and do not stop the new
                // load.
                ad.e();
            } catch (Throwable e) {
                reportFailure("On destroy error: " + e);
            }
        }
        t7.b_2 nextAd = new t7.b_2(this.slotId, ((ActivityTracker) CoreState.contextService).requireApplication());
        nextAd.e = this;
        this.ad = nextAd;
        MyTargetBidder bidder = this.bidder;
        if (bidder != null) {
            String adm = bidder.getAdm();
            // A bid id takes precedence; the targeting params are set only when there is no bidder
            // or no id.
            if (adm != null) {
                logMessage("Load with bid: " + adm);
                nextAd.adConfig.setBidId(adm);
                nextAd.load();
                return;
            }
        }
        u7.b_2 params = nextAd.getCustomParams();
        TargetingSettings data = CAS.targeting;
        params.f(data.age);
        int gender = data.gender;
        params.h(gender != 1 ? gender != 2 ? -1 : 2 : 1);
        nextAd.load();
    }

    @Override
    public void doLoad() {
        postSetup();
    }

    @Override
    public void doShow() {
        t7.b_2 ad = this.ad;
        // A missing object or a null b field fails the show, and no billing is sent.
        if ((ad == null ? null : ad.b) == null) {
            showFailed("Ad not ready");
            return;
        }
        MyTargetBidder bidder = this.bidder;
        if (bidder != null) {
            // Billing goes out only after the readiness check passes and before d(getActivity())
            // is called.
            bidder.sendBillingUrl();
        }
        ad.d(getActivity());
    }

    @Override
    public void showAction(Object target) {
        if (target instanceof t7.b_2) {
            ((t7.b_2) target).e();
        }
    }

    @Override
    public boolean isReady() {
        t7.b_2 ad;
        // Ready only when the base agrees and the current object has a non-null b; after dispose
        // the ad is null, so this returns false.
        if (super.isReady() && (ad = this.ad) != null && ad.b != null) {
            return true;
        }
        return false;
    }

    @Override
    public String getAdapterVersion() {
        // Reports the slot id as a string, not a code version.
        return String.valueOf(this.slotId);
    }

    @Override
    public String getVersion() {
        return "5.16.4";
    }

    @Override
    public void onLoad(t7.b_2 ad) {
        onAdLoaded();
    }

    @Override
    public void onNoAd(String reason, t7.b_2 ad) {
        postAction(reason, 3, -1f);
    }

    @Override
    public void onDisplay(t7.b_2 ad) {
        onAdShown();
    }

    @Override
    public void onDismiss(t7.b_2 ad) {
        // After dismissal, the closed callback is scheduled rather than loading directly.
        scheduleClosed();
    }

    @Override
    public void onClick(t7.b_2 ad) {
        onAdClicked();
    }

    @Override
    public void onVideoCompleted(t7.b_2 ad) {
    }
}
