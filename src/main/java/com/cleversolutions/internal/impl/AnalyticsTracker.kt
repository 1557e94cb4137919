/*
 * Sends analytics events to a FirebaseAnalytics instance taken from the context. The no-argument
 * constructor leaves analytics null, so it must be assigned before logEvent runs, because the cast
 * throws on null.
 */
package com.cleversolutions.internal.impl

import android.content.Context
import android.os.Bundle
import com.cleversolutions.basement.EventLogger
import com.google.firebase.analytics.FirebaseAnalytics

open class AnalyticsTracker : EventLogger {
    @JvmField
    var analytics: Any? = null

    constructor(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context)
    }

    constructor()

    override fun logEvent(eventName: String, content: Bundle) {
        (analytics as FirebaseAnalytics).a.zzx(eventName, content)
    }

}
