package com.cleversolutions.ads.mediation;

import com.cleversolutions.internal.StateNames;

public final class DelayedLoadTask implements Runnable {
    public final String message;
    public final int errorCode;
    public final MediationAd owner;
    public final float delaySeconds;

    public DelayedLoadTask(MediationAd owner, String message, int errorCode, float delaySeconds) {
        this.owner = owner;
        this.message = message;
        this.errorCode = errorCode;
        this.delaySeconds = delaySeconds;
    }

    /**
     * A null message is replaced by the text for errorCode. For example, delaySeconds 2.9 gives
     * 2900 ms and 0.5 gives 500 ms.
     */
    @Override
    public final void run() {
        this.owner.onLoadError(this.message == null ? StateNames.getErrorMessage(this.errorCode) : this.message, this.errorCode, (long) (this.delaySeconds * 1000L));
    }
}
