package com.cleversolutions.basement

import android.os.Handler
import java.util.concurrent.atomic.AtomicBoolean

/**
 * When invoke returns true, run posts the task again one second later on its handler; when it
 * returns false, run marks the task inactive, so later runs do nothing until attachHandler
 * reactivates it.
 */
abstract class AbstractHandlerTask : () -> Boolean, HandlerTask {

    @JvmField
    var handler : Handler? = null
    @JvmField
    val active = AtomicBoolean(true)

    final override fun cancel() {
        // getAndSet lets only the first cancel remove the callbacks posted with this task as
        // token.
        if (active.getAndSet(false)) {
            handler?.removeCallbacksAndMessages(this)
        }
    }

    final override val isActive: Boolean
        get() = active.get()

    final override fun attachHandler(handler: Handler) {
        this.handler = handler
        active.set(true)
    }

    override fun run() {
        if (active.get() && !invoke()) {
            active.set(false)
        } else if (active.get()) {
            // invoke returned true: the task ticks again a second later on its handler.
            handler?.postAtTime(this, this, android.os.SystemClock.uptimeMillis() + 1000L)
        }
    }
}
