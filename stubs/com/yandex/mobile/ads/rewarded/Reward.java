// Stand-in for the Yandex Mobile Ads SDK: a granted reward (amount and type).
package com.yandex.mobile.ads.rewarded;

public final class Reward {
    public final int amount;
    public final String type;

    public Reward(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }
}
