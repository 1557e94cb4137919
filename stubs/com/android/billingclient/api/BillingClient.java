// Stand-in for Google Play Billing's BillingClient: connects at once, and every purchase flow ends unpaid
// (the user cancelled), told to its purchases listener.
package com.android.billingclient.api;

import android.app.Activity;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    public BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /**
     * Connects at once and never disconnects, while Play Billing finishes setup asynchronously.
     */
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    /**
     * Takes a product id, not BillingFlowParams, and never pays.
     */
    public BillingResult launchBillingFlow(Activity activity, String productId) {
        BillingResult result = ready
                ? new BillingResult(BillingResponseCode.USER_CANCELED, "Not paid: " + productId)
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        purchasesListener.onPurchasesUpdated(result, null);
        return result;
    }
}
