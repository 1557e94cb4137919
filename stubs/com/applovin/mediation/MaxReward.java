// Stand-in for the AppLovin MAX SDK: the reward a rewarded ad grants.
package com.applovin.mediation;

public class MaxReward {
    public String getLabel() {
        // Fixed empty label and 0 amount, whatever the ad grants.
        return "";
    }

    public int getAmount() {
        return 0;
    }
}
