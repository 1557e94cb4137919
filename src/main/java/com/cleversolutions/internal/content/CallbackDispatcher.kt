/*
 * Delivers one ad event to an AdCallback on the main thread. schedule stores the event type and
 * payload in this instance and posts it with AppExecutors.postOnMain, but posts nothing when there
 * is no callback. run later passes them to dispatch, which maps each type code to the matching
 * callback method. Combined codes expand into two calls in a fixed order, and any exception the
 * callback throws is logged instead of propagated.
 */
package com.cleversolutions.internal.content

import android.util.Log
import com.cleversolutions.ads.AdAgent
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.RevenueCallback
import com.cleversolutions.basement.AppExecutors

/**
 * Helper class to send AdCallback events on the main thread.
 */
class CallbackDispatcher(private val callback: AdCallback?) : Runnable {

    /**
     * These hold the last scheduled event, and schedule overwrites both, so one instance carries a
     * single event at a time. The callers shown create a new dispatcher for each event.
     */
    private var type = -1
    private var payload: Any = Unit

    fun schedule(type: Int, payload: Any) {
        this.type = type
        this.payload = payload
        if (callback != null) AppExecutors.postOnMain(this)
    }

    fun dispatch(callback: AdCallback, type: Int, payload: Any) {
        try {
            when (type) {
                TYPE_CLICK -> callback.onClicked()
                TYPE_COMPLETE -> callback.onComplete()
                TYPE_CLOSE -> callback.onClosed()
                TYPE_SHOW_FAIL -> callback.onShowFailed(payload as String)
                TYPE_SHOW_FAIL_AND_CLOSE -> {
                    // Each nested dispatch has its own try, so if onShowFailed throws, onClosed
                    // still runs.
                    dispatch(callback, TYPE_SHOW_FAIL, payload)
                    dispatch(callback, TYPE_CLOSE, payload)
                }

                TYPE_SHOWN -> callback.onShown(payload as AdAgent)
                TYPE_SHOWN_IMPRESSION -> {
                    dispatch(callback, TYPE_SHOWN, payload)
                    dispatch(callback, TYPE_PAID, payload)
                }

                // A plain AdCallback gets no paid event. A payload of the wrong type throws
                // ClassCastException, which the catch below logs.
                TYPE_PAID -> (callback as? RevenueCallback)?.onPaid(payload as AdAgent)
            }
        } catch (t: Throwable) {
            Log.e("CAS", "Callback: $type: " + t.javaClass.name, t)
        }
    }

    override fun run() {
        callback?.run { dispatch(this, type, payload) }
    }

    companion object Constants {
        const val TYPE_SHOW_FAIL = 3 // payload: message
        const val TYPE_SHOW_FAIL_AND_CLOSE = 4 // payload: message
        const val TYPE_CLICK = 0
        const val TYPE_SHOWN = 5 // payload: AdAgent
        const val TYPE_PAID = 6 // payload: AdAgent
        const val TYPE_SHOWN_IMPRESSION = 7 // payload: AdAgent
        const val TYPE_CLOSE = 2
        const val TYPE_COMPLETE = 1
    }
}
