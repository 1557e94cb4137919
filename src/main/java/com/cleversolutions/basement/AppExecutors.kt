/*
 * Offers shared places to run work: a TaskHandler on the main looper, a TaskHandler on a
 * background HandlerThread started when the object initializes, and a four-thread pool. callOnMain
 * runs a callable on the main thread and hands back its result. The post methods pass work to a
 * handler, and the delayed ones return a HandlerTask.
 */
package com.cleversolutions.basement

import android.os.HandlerThread
import android.os.Looper
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.cleversolutions.internal.ExecutionRejectHandler
import com.cleversolutions.internal.TaskHandler
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object AppExecutors {

    @JvmField
    val mainHandler = TaskHandler(Looper.getMainLooper())
    @JvmField
    val workerHandler = TaskHandler(
        HandlerThread("CASHandler").run {
            start()
            looper
        }
    )

    @JvmField
    var executor = ThreadPoolExecutor(
        4, 4, 5L, TimeUnit.SECONDS,
        LinkedBlockingQueue<Runnable>(),
        ExecutionRejectHandler()
    ).apply {
        // Core threads also expire after five idle seconds, so a pool that goes unused keeps no
        // threads alive.
        allowCoreThreadTimeOut(true)
    }

    fun <T> callOnMain(timeout: Long, @MainThread callable: Callable<T>): T {
        val handler = mainHandler
        // Running inline here is required, because posting and then blocking from the main thread
        // would wait on a task that only this blocked thread can run.
        if (handler.looper == Looper.myLooper()) {
            return callable.call()
        }
        val result = FutureTask<T>(callable)
        handler.post(result)
        return if (timeout == 0L) {
            result.get()
        } else {
            result.get(timeout, TimeUnit.SECONDS)
        }
    }

    fun postOnMainDelayed(delay: Long, @MainThread runnable: Runnable): HandlerTask {
        return mainHandler.postTask(delay.toInt(), runnable)
    }

    fun postOnMain(@MainThread runnable: Runnable) {
        mainHandler.postTask(0, runnable)
    }

    fun postOnWorkerDelayed(delay: Long, @WorkerThread action: Runnable): HandlerTask {
        return workerHandler.postTask(delay.toInt(), action)
    }

    fun postOnWorker(@WorkerThread runnable: Runnable) {
        workerHandler.post(runnable)
    }

    fun postOnWorkerNow(@WorkerThread runnable: Runnable) {
        workerHandler.postTask(0, runnable)
    }
}
