// Stand-in for the AdColony SDK's reward listener (shrunk name q_2).
package com.adcolony.sdk;

public interface q_2 {
    void onReward(p_2 reward);
}
