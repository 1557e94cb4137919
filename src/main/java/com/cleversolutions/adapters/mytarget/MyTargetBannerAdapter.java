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

/**
 * Banner adapter that owns at most one MyTargetView at a time. onPrepare replaces it; dispose and
 * onNoAd release it and clear the field.
 */
public final class MyTargetBannerAdapter extends ViewAdBase implements MyTargetView.MyTargetViewListener {
    public final MyTargetBidder bidder;
    public final int slotId;
    public MyTargetView view;

    public MyTargetBannerAdapter(int slotId2, MyTargetBidder bidder2) {
        super(true);
        this.slotId = slotId2;
        this.bidder = bidder2;
    }

    @Override
    public void dispose() {
        super.dispose();
        // The view is handed to showAsync before the field is cleared. showAction destroys any
        // MyTargetView it receives.
        showAsync(this.view);
        this.view = null;
    }

    @Override
    public void onPrepare() {
        CoreState coreState = CoreState.INSTANCE;
        Application app = ((ActivityTracker) CoreState.contextService).requireApplication();
        MyTargetView view2 = this.view;
        // The previous view is destroyed before a new one is built. A failure is only reported and
        // does not stop the reload.
        if (view2 != null) {
            try {
                view2.destroy();
            } catch (Throwable e) {
                reportFailure("Destroy view: " + e);
            }
        }
        int adSize = this.sizeType;
        // sizeType 1 maps to h, 2 maps to g, and any other value maps to f.
        MyTargetView.AdSize myTargetSize = adSize != 1 ? adSize != 2 ? MyTargetView.AdSize.f : MyTargetView.AdSize.g : MyTargetView.AdSize.h;
        MyTargetView nextView = new MyTargetView(app, null);
        nextView.setSlotId(this.slotId);
        nextView.setAdSize(myTargetSize);
        // Refresh is turned off on the view here and again on its config when loading by bid.
        nextView.setRefreshAd(false);
        nextView.setListener(this);
        nextView.setLayoutParams(createLayoutParams());
        this.view = nextView;
        MyTargetBidder bid = this.bidder;
        // When a bid ID exists, the view loads by that ID and no age or gender parameters are set.
        if (bid != null) {
            String adm = bid.getAdm();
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
        int consent = data.gender;
        // Values other than 1 and 2 are passed on as unspecified (-1)
        params.h(consent != 1 ? consent != 2 ? -1 : 2 : 1);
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
    public void onClick(MyTargetView view2) {
        onAdClicked();
    }

    @Override
    public void onLoad(MyTargetView view2) {
        onAdLoaded();
    }

    @Override
    public void onNoAd(String reason, MyTargetView view2) {
        // The view is released and the field nulled before the failure is reported, so getAdView
        // returns null afterwards.
        showAsync(this.view);
        this.view = null;
        postAction(reason, 3, -1f);
    }

    @Override
    public void onShow(MyTargetView view2) {
    }

    @Override
    public String getAdapterVersion() {
        // Reports the slot ID as text, e.g. slot 1234 gives "1234".
        return String.valueOf(this.slotId);
    }

    @Override
    public String getVersion() {
        return "5.16.4";
    }

    @Override
    public void onViewShown() {
        MyTargetBidder myTargetBidder = this.bidder;
        // Billing is sent on close. sendBillingUrl clears the URL, so it is sent at most once.
        if (myTargetBidder != null) {
            myTargetBidder.sendBillingUrl();
        }
    }
}
