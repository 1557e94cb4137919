package com.cleversolutions.adapters.adcolony;

import com.adcolony.sdk.r_2;
import com.cleversolutions.basement.AppExecutors;
import com.cleversolutions.internal.bidding.BidRequestBuilder;

/**
 * Hands the result of signal collection back to the bid agent. Both outcomes post the same
 * runnable, and only the signal argument differs; it is null on failure.
 */
public final
class SignalCallback extends r_2 {

    public final AdColonyBidRequest adapter;
    public final BidRequestBuilder bidRequest;

    public SignalCallback(AdColonyBidRequest adapter, BidRequestBuilder request) {
        this.adapter = adapter;
        this.bidRequest = request;
    }

    // Continues the bid request on the worker thread without signals
    @Override
    public void onFailure() {
        AppExecutors.workerHandler.post(new com.applovin.exoplayer2.m.AdColonyBidTask(this.adapter, this.bidRequest, null, 1));
    }

    // Continues the bid request on the worker thread with the collected signals
    @Override
    public void onSuccess(String signal) {
        AppExecutors.workerHandler.post(new com.applovin.exoplayer2.m.AdColonyBidTask(this.adapter, this.bidRequest, signal, 1));
    }

}
