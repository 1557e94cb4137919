/*
 * Worker-thread callbacks for a bid-related HTTP request.
 */
package com.cleversolutions.ads.bidding

import androidx.annotation.WorkerThread
import org.json.JSONObject

interface BidListener {
    @WorkerThread
    fun onError(error: BidError)
    @WorkerThread
    fun onResponse(response: JSONObject)
}
