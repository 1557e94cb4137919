/*
 * Wraps a MyTargetView as a banner for the mediation layer. onPrepare destroys any view left from
 * an earlier prepare and builds a fresh, non-refreshing view sized from sizeType, with this
 * adapter as its listener. It then loads that view either with the bidder's bid id or with
 * targeting params from CAS.targeting. The view's onLoad, onNoAd and onClick callbacks forward to
 * the base class, and onViewShown fires the bidder's billing URL. dispose and onNoAd both hand the
 * current view to showAsync and drop the reference, so getAdView returns null afterwards.
 */
package com.cleversolutions.adapters.mytarget;

import android.app.Application;
import android.view.View;

import com.cleversolutions.ads.TargetingSettings;
import com.cleversolutions.ads.android.CAS;
import com.cleversolutions.ads.mediation.MediationAd;
import com.cleversolutions.ads.mediation.ViewAdBase;
import com.cleversolutions.internal.services.ActivityTracker;
import com.cleversolutions.internal.services.CoreState;
import com.my.target.ads.MyTargetView;

public final class MyTargetBannerAdapter extends ViewAdBase implements MyTargetView.MyTargetViewListener {
    /**
     * May be null; every use checks it, and without it onPrepare loads with targeting params
     * instead of a bid id.
     */
    public final MyTargetBidder bidder;
    public final int slotId;
    public MyTargetView view;

    public MyTargetBannerAdapter(int slotId, MyTargetBidder bidder) {
        super(true);
        this.slotId = slotId;
        this.bidder = bidder;
    }

    @Override
    public void dispose() {
        super.dispose();
        showAsync(this.view);
        this.view = null;
    }

    @Override
    public void onPrepare() {
        Application app = ((ActivityTracker) CoreState.contextService).requireApplication();
        MyTargetView previousView = this.view;
        if (previousView != null) {
            try {
                previousView.destroy();
            } catch (Throwable e) {
                // A failing destroy is only reported, so preparing the new view still goes ahead.
                reportFailure("Destroy view: " + e);
            }
        }
        // sizeType 1 selects AdSize.h, 2 selects AdSize.g, and any other value selects AdSize.f.
        MyTargetView.AdSize myTargetSize = sizeType != 1 ? sizeType != 2 ? MyTargetView.AdSize.f : MyTargetView.AdSize.g : MyTargetView.AdSize.h;
        MyTargetView nextView = new MyTargetView(app, null);
        nextView.setSlotId(this.slotId);
        nextView.setAdSize(myTargetSize);
        nextView.setRefreshAd(false);
        nextView.setListener(this);
        nextView.setLayoutParams(createLayoutParams());
        // Stored before load is called, so onNoAd and getAdView act on this new view and not the
        // old one.
        this.view = nextView;
        MyTargetBidder bidder = this.bidder;
        if (bidder != null) {
            String adm = bidder.getAdm();
            // With a bid id the view loads it directly, and the targeting params below are
            // skipped.
            if (adm != null) {
                nextView.c.setBidId(adm);
                nextView.c.setRefreshAd(false);
                nextView.load();
                return;
            }
        }
        u7.b_2 params = nextView.getCustomParams();
        TargetingSettings data = CAS.targeting;
        params.f(data.age);
        int gender = data.gender;
        // Values other than 1 and 2 are passed on as unspecified (-1)
        params.h(gender != 1 ? gender != 2 ? -1 : 2 : 1);
        nextView.load();
    }

    @Override
    public View getAdView() {
        return this.view;
    }

    @Override
    public void showAction(Object target) {
        super.showAction(target);
        if (target instanceof MyTargetView) {
            ((MyTargetView) target).destroy();
        }
    }

    @Override
    public void doLoad() {
        postSetup();
    }

    @Override
    public void onClick(MyTargetView adView) {
        onAdClicked();
    }

    @Override
    public void onLoad(MyTargetView adView) {
        onAdLoaded();
    }

    @Override
    public void onNoAd(String reason, MyTargetView adView) {
        // Clearing the field on failure keeps getAdView from returning a view that has no ad.
        showAsync(this.view);
        this.view = null;
        postAction(reason, 3, -1f);
    }

    @Override
    public void onShow(MyTargetView adView) {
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
    public void onViewShown() {
        MyTargetBidder myTargetBidder = this.bidder;
        // Billing is sent once the view is on screen. sendBillingUrl clears the URL, so it is sent
        // at most once.
        if (myTargetBidder != null) {
            myTargetBidder.sendBillingUrl();
        }
    }
}
