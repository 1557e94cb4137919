/*
 * Lazily creates an analytics tracker from the tracked application and forwards events to it,
 * reporting skipped shows as CAS_Fail events when flag bit 16 is set.
 */
package com.cleversolutions.internal.services

import android.os.Bundle
import android.util.Log
import com.cleversolutions.basement.EventLogger
import com.cleversolutions.internal.impl.AnalyticsTracker

class AnalyticsReporter {
    /**
     * Stays true while no application is known, so the next event retries. Once an application
     * exists creation is attempted only once, and a failed attempt leaves tracker null so later
     * events are dropped.
     */
    private var needsInit = true
    private var tracker: AnalyticsTracker? = null
    var flags = 4
    @Suppress("MagicNumber")
    var sampleRate = 0.9f

    private fun trackEvent(tracker: EventLogger, event: String, params: Bundle) {
        try {
            tracker.logEvent(event, params)
        } catch (ex: ClassNotFoundException) {
            if (CoreState.debugMode)
                Log.d("CAS", "Analytics Class Not Found. $event ignored.")
        } catch (ex: Throwable) {
            ("Analytics" + ": " + ex).eToCAS(ex)
        }
    }

    fun sendEvent(event: String, params: Bundle) {
        if (needsInit) {
            val context = (CoreState.contextService as ActivityTracker).application
            if (context == null) {
                Log.w("CAS", "Analytics handler have not context")
            } else {
                needsInit = false
                tracker = try {
                    AnalyticsTracker(context)
                } catch (ignore: NoClassDefFoundError) {
                    null
                } catch (ignore: ClassNotFoundException) {
                    null
                } catch (ex: Throwable) {
                    ("Initialize Firebase Analytics error" + ": " + ex).eToCAS(ex)
                    null
                }
            }
        }
        tracker?.let { trackEvent(it, event, params) }
    }
    fun reportShowSkipped(ad: String, error: String) {
        // The default flags value 4 lacks bit 16, so nothing is reported until the flags are
        // changed.
        if ((flags and 16) == 16) {
            reportFailure("ShowSkipped", ad, error)
        }
    }

    private fun reportFailure(action: String, adName: String, message: String) {
        val params = Bundle()
        params.putString("ad", adName)
        params.putString("action", action)
        params.putString("msg", message)
        sendEvent("CAS_Fail", params)
    }
}
