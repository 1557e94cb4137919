// Stand-in for the Pangle SDK: a granted reward (amount and name).
package com.bytedance.sdk.openadsdk.api.reward;

public final class PAGRewardItem {
    public final int amount;
    public final String name;

    PAGRewardItem(int amount, String name) {
        this.amount = amount;
        this.name = name;
    }
}
