/*
 * An error passed to BidListener.onError that also trims stack traces through b. The message
 * constructors store the message in filters and the code in maxDepth. The array constructor stores
 * the filters and a fallback built from maxDepth, and b casts and uses both, so only errors built
 * that way can run b.
 */
package com.cleversolutions.ads.bidding

import org.json.JSONObject

open class BidError : a5.c_2 {

    @JvmField var filters: Any?
    @JvmField var maxDepth: Int = 0
    @JvmField var fallback: Any?

    constructor(depth: Int, message: String) {
        maxDepth = depth
        filters = message
        fallback = null
    }

    constructor(depth: Int, message: String, source: JSONObject?) {
        maxDepth = depth
        filters = message
        fallback = source
    }

    constructor(maxDepth: Int, filters: Array<a5.c_2>) {
        this.maxDepth = maxDepth
        this.filters = filters
        fallback = a5.a_2(maxDepth)
    }

    /**
     * Arrays already within maxDepth are returned unchanged. Otherwise the filters run until one
     * result fits, and the fallback runs on a result that is still too long.
     */
    override fun b(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= maxDepth) return elements
        val filters = filters as Array<a5.c_2>
        var filtered: Array<StackTraceElement> = elements
        for (filter in filters) {
            if (filtered.size <= maxDepth) break
            filtered = filter.b(elements)
        }
        if (filtered.size > maxDepth) filtered = (fallback as a5.a_2).b(filtered)
        return filtered
    }

}
