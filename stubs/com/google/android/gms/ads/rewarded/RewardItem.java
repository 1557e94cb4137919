// Stand-in for the Google Mobile Ads SDK (play-services-ads): an earned reward.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
