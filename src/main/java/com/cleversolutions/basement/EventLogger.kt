/*
 * Any analytics backend can implement this by mapping the name and Bundle onto its own event call.
 */
package com.cleversolutions.basement

import android.os.Bundle

/**
 * An analytics sink: logEvent reports one named event with its parameters.
 */
interface EventLogger {
    fun logEvent(eventName: String, content: Bundle)
}
