/*
 * Network-level entry that registers under the name "AdMob" through NetworkInfo and sets its state
 * to 2 when constructed. It carries no ad of its own: isReady is false, the type is None, revenue
 * is 0.0 and the response id is null.
 */
package com.cleversolutions.adapters.admob;

import com.cleversolutions.ads.AdType;
import com.cleversolutions.ads.mediation.MediationAgent2;
import com.cleversolutions.ads.mediation.MediationUnit;
import com.cleversolutions.internal.mediation.NetworkInfo;
import com.google.android.gms.ads.AdRequest;

public final class AdMobNetwork extends MediationAgent2 implements MediationUnit {

	/**
	 * unitId and request are accepted but not stored or used.
	 */
	public AdMobNetwork(String unitId, AdRequest.Builder request) {
		super(new NetworkInfo("AdMob", null, 14));
		this.setState(2);
	}

	@Override
	public String getAdapterVersion() {
		return null;
	}

	@Override
	public String getVersion() {
		return "21.5.0";
	}

	@Override
	public double getRevenue() {
		return 0.0;
	}

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public AdType getAdType() {
		return AdType.None;
	}
}
