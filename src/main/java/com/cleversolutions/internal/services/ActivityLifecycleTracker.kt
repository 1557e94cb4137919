/*
 * Watches activity lifecycle events to keep a foreground flag, wake queued work and fan activity
 * changes out to registered listeners on the main thread. A resume cancels the pending pause timer
 * that would otherwise clear hasActivity two seconds after a pause. A launcher activity starting
 * while fullscreen content is current schedules that content to pause.
 */
package com.cleversolutions.internal.services

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.cleversolutions.basement.AppExecutors
import com.cleversolutions.basement.ChainedList
import com.cleversolutions.basement.HandlerTask
import com.cleversolutions.internal.content.FullscreenContent
import com.cleversolutions.internal.runAll

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    val listeners = ChainedList<ActivityListener>()
    private var pauseTimer: HandlerTask? = null
    var hasActivity = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityResumed(activity: Activity) {
        // A resume within 2000 ms of a pause cancels the timer, so a quick switch between
        // activities never clears hasActivity.
        pauseTimer?.cancel()
        pauseTimer = null
        AppExecutors.postOnMain {
            if (!hasActivity) {
                hasActivity = true
            }
            // Tasks that waited for an activity run now, on the worker
            AppExecutors.postOnWorker { CoreState.mainThreadQueue.runAll() }
            var node = listeners.head
            while (node != null) {
                // The next node is read before the callback so the walk does not rely on this
                // node's link after its listener runs.
                val next = node.next
                // An exception from one listener is logged and the remaining listeners still run.
                try {
                    node.value.onActivityChanged(activity)
                } catch (ex: Exception) {
                    ex.eToCAS("Error handling activity changed event")
                }
                node = next
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // With no listeners nothing is posted.
        if (listeners.head != null) {
            AppExecutors.postOnMain {
                var node = listeners.head
                while (node != null) {
                    val next = node.next
                    try {
                        node.value.pruneActivities(activity)
                    } catch (ex: Exception) {
                        ex.eToCAS("Error handling activity destroyed event")
                    }
                    node = next
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Each pause replaces the stored timer, and a resume cancels only the latest one.
        pauseTimer = AppExecutors.postOnMainDelayed(2000L, Runnable {
            if (hasActivity) {
                hasActivity = false
                if (CoreState.debugMode) "Has no activity".d()
            }
        })
    }

    override fun onActivityStarted(activity: Activity) {
        // Any start cancels a pending content pause; a launcher start schedules a new one 2000 ms
        // later when content is current.
        FullscreenContent.timeout?.cancel()
        FullscreenContent.timeout = null
        FullscreenContent.current?.let { content ->
            val intent = activity.intent
            if (intent != null
                && intent.action == Intent.ACTION_MAIN
                && intent.categories?.contains(Intent.CATEGORY_LAUNCHER) == true
            ) {
                FullscreenContent.timeout =
                    AppExecutors.postOnMainDelayed(2000L, content::pause)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {

    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }
}
