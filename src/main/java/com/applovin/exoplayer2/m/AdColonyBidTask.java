/*
 * Holds a deferred call's target and arguments in three untyped fields, to be run later by whoever
 * executes this Runnable.
 */
package com.applovin.exoplayer2.m;

import com.cleversolutions.adapters.adcolony.AdColonyBidRequest;
import com.cleversolutions.internal.bidding.BidRequestBuilder;

import org.json.JSONException;

/**
 * Runnable that performs one of several deferred calls; {@code kind} selects the call. Kind 1 sends AdColony's bid
 * request with the collected signals (null when collecting failed).
 */
public final class AdColonyBidTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public AdColonyBidTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 1 makes run() do nothing.
        if (kind == 1) {
            AdColonyBidRequest bidder = (AdColonyBidRequest) first;
            try {
                bidder.requestBid((BidRequestBuilder) second, (String) third);
            } catch (JSONException e) {
                // A JSON failure while the request is built fails the bid with the exception text
                // rather than escaping run().
                bidder.failBid(e.toString());
            }
        }
    }
}
