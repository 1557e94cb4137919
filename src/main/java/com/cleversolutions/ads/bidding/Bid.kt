/*
 * Holds one auction bid, either parsed from a bid response or built from a price alone, and fills
 * the auction macros in its win and loss notice URLs. BidAgent clears notificationPending when it
 * sends either notice and checks it before sending the other, so each bid sends at most one
 * notice.
 */
package com.cleversolutions.ads.bidding

import com.cleversolutions.internal.services.CoreState
import org.json.JSONObject
import java.util.Locale

/**
 * The currency argument is not stored, and fillMacros always writes USD.
 */
class Bid (
    @JvmField val bidObject: JSONObject?,
    @JvmField val seatId: String = "",
    @JvmField val bidId: String = "",
    currency: String = "",
    @JvmField val price: Double = 0.0,
    @JvmField val adm: String = ""
) {

    constructor(price: Double) : this(null, "", "", "", price, "")

    @JvmField var notificationPending = true

    fun fillMacros(url: String, winPrice: Double, loseCode: Int): String {
        val bidId = bidObject?.optString("impid") ?: ""
        // The ratio divides the win price by this bid's price, or by 1 when the price is below
        // 0.00001. A 1.2 win over a 1.5 bid gives 0.8, and a zero-price bid gives 1.2.
        val mbr = winPrice / if (price < 0.00001) 1.0 else price
        // AUCTION_ID and AUCTION_IMP_ID both take the bid object's impid, while AUCTION_BID_ID
        // takes the response-level bidId.
        return url.replace("\${AUCTION_ID}", bidId)
            .replace("\${AUCTION_IMP_ID}", bidId)
            .replace("\${AUCTION_BID_ID}", this.bidId)
            .replace("\${AUCTION_SEAT_ID}", seatId)
            .replace("\${AUCTION_AD_ID}", bidObject?.optString("adid") ?: "")
            .replace("\${AUCTION_CURRENCY}", "USD")
            .replace("\${AUCTION_PRICE}", CoreState.formatForPrice.format(winPrice))
            .replace("\${AUCTION_MBR}", CoreState.formatForPrice.format(mbr))
            .replace("\${AUCTION_LOSS}", String.format(Locale.ENGLISH, "%d", loseCode))
    }
}
