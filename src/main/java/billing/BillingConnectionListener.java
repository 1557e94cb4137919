/*
 * Listens for the end of the billing client's connection setup and passes each setup result to the
 * provider given at construction, through that provider's a method.
 */
package billing;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.yandex.metrica.impl.ob.p_2;
import com.yandex.metrica.impl.ob.q_2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class BillingConnectionListener implements BillingClientStateListener {

    public final q_2 utilsProvider;

    public BillingConnectionListener(
            p_2 config,
            BillingClient billingClient,
            q_2 utilsProvider) {
        Handler uiHandler = new Handler(Looper.getMainLooper());
        Set<String> skuList = new LinkedHashSet<>();
        this.utilsProvider = utilsProvider;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Runs when the billing client reports that setup has finished, whether it succeeded or
        // not. The response code is not checked before the result is passed on.
        utilsProvider.a(billingResult);
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
