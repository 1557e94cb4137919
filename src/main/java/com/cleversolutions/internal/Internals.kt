/*
 * Shared helpers of the ad core: error and state text lookups, timing values, a one-pass drain of
 * a chained task list, a weakly held property delegate, and thread plumbing. Handler posts become
 * cancellable tasks, and tasks a thread pool rejects fall back to the worker handler. The pieces
 * share no state.
 */
package com.cleversolutions.internal

import android.os.Handler
import android.os.Looper
import com.cleversolutions.ads.AdSettings
import com.cleversolutions.basement.AbstractHandlerTask
import com.cleversolutions.basement.AppExecutors
import com.cleversolutions.basement.ChainedList
import com.cleversolutions.basement.HandlerTask
import com.cleversolutions.internal.impl.DefaultSettings
import java.lang.ref.WeakReference
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor
import kotlin.reflect.KProperty

/** The SDK's message for an error code. */
fun errorMessage(code: Int): String = when (code) {
    // Any code without a branch here, such as 0, 4 or 1003, gets "Internal error".
    2 -> "No internet connection detected"
    3 -> "Timeout"
    6 -> "Not enough space to display ads"
    1001 -> "No Fill"
    1002 -> "Invalid configuration or disabled ad type"
    1004 -> "Not initialized"
    2001 -> "Interval between impressions Ad has not yet passed"
    2002 -> "Another ad is already displayed on screen"
    2003 -> "Application is paused"
    else -> "Internal error"
}

val Int.errorString: String
    get() = errorMessage(this)

/** Linear auto-request step base: ten steps of this make the full delay. */
val DefaultSettings.autoRequestDelay: Long
    get() = 10000L

/** Load timeout in milliseconds from the settings' timeout. */
fun getLoadTimeout(settings: AdSettings): Long = settings.timeoutSeconds * 1000L

/** Runs every queued task once and empties the list. */
fun ChainedList<Runnable>.runAll() {
    var node = head
    // The list is detached before any task runs, so a task that queues new work adds to a fresh
    // list that this pass never reaches. next is read before each run, so the walk follows the
    // chain as it was when detached.
    head = null
    while (node != null) {
        val next = node.next
        node.value.run()
        node = next
    }
}

object StateNames {
    /** First retry delay of an agent in milliseconds. */
    fun initialDelay(settings: AdSettings): Long = 10000L

    @JvmStatic
    fun getErrorMessage(code: Int): String = errorMessage(code)

    /**
     * States 0 to 5 have names; any other value prints as "State " plus the number, so 7 gives
     * "State 7".
     */
    fun getStateName(state: Int): String = when (state) {
        0 -> "Ready"
        1 -> "Initializing"
        2 -> "Loading"
        3 -> "Failed"
        4 -> "Not supported"
        5 -> "Not initialized"
        else -> "State $state"
    }

    /** Loads the image at uri into the view through the shared Picasso. */
    fun loadImage(view: android.widget.ImageView, uri: android.net.Uri) {
        com.cleversolutions.internal.services.CoreState.picasso?.load(uri)?.into(view)
    }
}

/** Holds its value weakly. */
class PropertyDelegate<T>(initial: T) {
    /**
     * Only a weak reference is kept, so the value can be collected once nothing else holds it, and
     * reads then see null.
     */
    private var ref = WeakReference(initial)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = ref.get() as T

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        ref = WeakReference(value)
    }
}

/** Handler whose posts are HandlerTasks, cancellable by token. */
class TaskHandler(looper: Looper) : Handler(looper) {
    fun postTask(delayMs: Int, runnable: Runnable): HandlerTask {
        // A runnable that is already a HandlerTask is posted as it is; any other runnable is
        // wrapped in a task whose invoke runs it once.
        val task = runnable as? HandlerTask ?: object : AbstractHandlerTask() {
            override fun invoke(): Boolean {
                runnable.run()
                return false
            }
        }
        task.attachHandler(this)
        // The task is both callback and token, so removing this handler's messages for that token
        // cancels it. The time is on the uptime clock, so a delay of 500 fires after 500 ms of
        // uptime.
        postAtTime(task, task, android.os.SystemClock.uptimeMillis() + delayMs)
        return task
    }
}

/** A task the pool rejects runs on the worker handler instead. */
class ExecutionRejectHandler : RejectedExecutionHandler {
    override fun rejectedExecution(r: Runnable, executor: ThreadPoolExecutor) {
        // The rejected task still runs, on the worker handler's thread rather than in the pool.
        AppExecutors.workerHandler.post(r)
    }
}
