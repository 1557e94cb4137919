/*
 * Shows a rewarded ad through a t7.d object. onPrepare passes the previous object to showAction
 * and creates a new one, storing this adapter in its e field. It loads with the bidder's bid id,
 * or else with age and mapped gender from CAS.targeting. Callbacks forward to loaded, failed,
 * shown, closed and clicked, and onReward sets the content flag. doShow fires billing once the
 * object and its b field are present, then calls d with the activity.
 */
package com.cleversolutions.adapters.mytarget;

import com.cleversolutions.ads.TargetingSettings;
import com.cleversolutions.ads.android.CAS;
import com.cleversolutions.ads.mediation.MediationAd;
import com.cleversolutions.internal.services.ActivityTracker;
import com.cleversolutions.internal.services.CoreState;

public final class MyTargetRewardedAdapter extends MediationAd implements t7.d.c_2 {
    public final MyTargetBidder bidder;

    public t7.d ad;
    public final int slotId;

    public MyTargetRewardedAdapter(int slotId, MyTargetBidder bidder) {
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
    public void showAction(Object target) {
        // Only t7.d targets get e() called; null and other objects are ignored, so onPrepare can
        // pass a null ad on first use.
        if (target instanceof t7.d) {
            ((t7.d) target).e();
        }
    }

    @Override
    public void onPrepare() {
        // The ad of an earlier prepare is destroyed, as dispose does.
        showAction(this.ad);
        t7.d nextAd = new t7.d(this.slotId, ((ActivityTracker) CoreState.contextService).requireApplication());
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
        // The t7.d is read through its t7.a_2 type for the b field and the d call.
        t7.a_2 ad = this.ad;
        if ((ad == null ? null : ad.b) == null) {
            showFailed("Ad not ready");
            return;
        }
        MyTargetBidder bidder = this.bidder;
        if (bidder != null) {
            // Billing fires once, just before d(getActivity()); later calls find billingUrl
            // already cleared.
            bidder.sendBillingUrl();
        }
        ad.d(getActivity());
    }

    @Override
    public boolean isReady() {
        t7.a_2 ad;
        // False until load leaves a non-null b on the current object, and false after dispose
        // nulls the ad.
        if (super.isReady() && (ad = this.ad) != null && ad.b != null) {
            return true;
        }
        return false;
    }

    @Override
    public String getAdapterVersion() {
        return String.valueOf(this.slotId);
    }

    @Override
    public String getVersion() {
        return "5.16.4";
    }

    @Override
    public void onLoad(t7.d ad) {
        onAdLoaded();
    }

    @Override
    public void onNoAd(String reason, t7.d ad) {
        postAction(reason, 3, -1f);
    }

    @Override
    public void onDisplay(t7.d ad) {
        onAdShown();
    }

    @Override
    public void onDismiss(t7.d ad) {
        scheduleClosed();
    }

    @Override
    public void onClick(t7.d ad) {
        onAdClicked();
    }

    @Override
    public void onReward(t7.c_2 reward, t7.d ad) {
        // The reward argument is not read; only setContentFlag is called.
        setContentFlag();
    }
}
