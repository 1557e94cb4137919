/*
 * Keeps weak references to the app's activities, with the most recently changed last, and answers
 * which activity ads may use. Listener callbacks move an activity to the end or prune destroyed
 * and finishing ones, and both are skipped while fullscreen content is showing. activeActivity
 * prefers lastActive and otherwise scans from the end, dropping dead entries.
 */
package com.cleversolutions.internal.services

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.util.Log
import androidx.annotation.AnyThread
import com.cleversolutions.ads.mediation.AdContext
import com.cleversolutions.internal.content.FullscreenContent
import java.lang.ref.WeakReference

class ActivityTracker(
    val application: Application?,
    activity: Activity?
) : AdContext, ActivityListener {
    /**
     * All later changes happen inside synchronized(activities).
     */
    private val activities = ArrayList<WeakReference<Activity>>()
    private var lastActive: WeakReference<Activity>? = null

    init {
        if (activity != null) {
            activities.add(WeakReference(activity))
        }
    }

    /**
     * Moves activity to the end of the list by compacting the other entries forward: [A, B, C]
     * changed to A becomes [B, C, A]. Entries whose referent is gone are kept here;
     * pruneActivities removes them.
     */
    override fun onActivityChanged(activity: Activity) {
        if (FullscreenContent.isShowing)
            return
        if (lastActive?.get() == activity)
            return
        synchronized(activities) {
            var fill = 0
            for (i in activities.indices) {
                if (activities[i].get() != activity) {
                    if (i != fill)
                        activities[fill] = activities[i]
                    fill++
                }
            }

            val weakRef = WeakReference(activity)
            if (fill == activities.size)
                activities.add(weakRef)
            else
                activities[fill] = weakRef
            lastActive = weakRef
        }
        if (CoreState.debugMode)
            Log.d("CAS", "Activity changed")
    }

    /**
     * Keeps only live, unfinished activities other than the destroyed one, then trims the tail:
     * [A, B, C] destroying B gives [A, C] and lastActive C.
     */
    override fun pruneActivities(activity: Activity) {
        if (FullscreenContent.isShowing)
            return
        synchronized(activities) {
            var fill = 0
            for (i in activities.indices) {
                val weakRef = activities[i]
                val tracked = weakRef.get()
                if (tracked != null && tracked != activity && !tracked.isFinishing) {
                    if (fill != i)
                        activities[fill] = weakRef
                    fill++
                }
            }

            if (fill < activities.size) {
                for (i in activities.lastIndex downTo fill) {
                    activities.removeAt(i)
                }
            }

            // Save the latest active resumed activity if is presented
            lastActive = activities.lastOrNull()
        }
    }

    val activeActivity: Activity?
        @AnyThread
        get() {
            // Scans from the newest entry, removing each cleared or finishing one until a usable
            // activity is found. If none remains it falls back to lastActive's referent, which may
            // be finishing or null.
            lastActive?.get()?.takeUnless { it.isFinishing }?.let {
                return it
            }
            synchronized(activities) {
                for (i in activities.indices.reversed()) {
                    val activity = activities[i].get();
                    if (activity != null && !activity.isFinishing) {
                        return activity
                    }
                    activities.removeAt(i)
                }
            }
            return lastActive?.get()
        }

    /**
     * Throws the same exception type that MediationWaterfall.initAgent catches to mark a unit as
     * waiting for an activity.
     */
    fun requireActivity(): Activity {
        return activeActivity ?: throw ActivityNotFoundException()
    }

    fun requireApplication(): Application {
        return application ?: throw ActivityNotFoundException()
    }
}
