// Stand-in for AppMetrica's billing-monitor utilities: keeps the response codes of the billing setups it is told of.
package com.yandex.metrica.impl.ob;

import com.android.billingclient.api.BillingResult;
import java.util.ArrayList;
import java.util.List;

public final class q_2 {
    public final List<Integer> setupResults = new ArrayList<>();

    public void a(BillingResult result) {
        setupResults.add(result.getResponseCode());
    }
}
