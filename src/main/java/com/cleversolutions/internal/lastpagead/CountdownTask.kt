/*
 * Runs one step of the Last Page ad's close countdown for LastPageActivity, which posts it on the
 * main thread with a one-second delay. Each step lowers secondsLeft by one and redraws the close
 * button text.
 */
package com.cleversolutions.internal.lastpagead

import android.util.Log
import android.widget.Button
import com.cleversolutions.basement.AbstractHandlerTask
import java.lang.ref.WeakReference

class CountdownTask(
    val activityRef: WeakReference<LastPageActivity>
) : AbstractHandlerTask() {

    // Returns true while the countdown should keep running
    override fun invoke(): Boolean {
        // The weak reference lets a finished activity be collected. A cleared reference or an
        // already closed activity ends the countdown without touching any views.
        val ctx = activityRef.get() ?: return false
        if (ctx.closed) return false
        try {
            ctx.secondsLeft -= 1
            ctx.updateCountdownText()
            // Starting from 5, the fifth step reaches 0. The button then gets the close icon, and
            // closeIfExpired starts accepting close requests.
            if (ctx.secondsLeft <= 0) {
                ctx.closeButton?.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.core_ic_close_5,
                    0, 0, 0
                )
                return false
            }
            return true
        } catch (t: Throwable) {
            Log.e(
                "CAS",
                "Last Page Ad Activity main progress loop: " + t.javaClass.name,
                t
            )
            // A failure closes the activity instead of leaving it stuck with a countdown that no
            // longer moves.
            ctx.close()
        }
        return false
    }
}
