/*
 * Logs at error level under tag: prefix plus the runtime class name of error, with the stack trace
 * of cause attached.
 */
package ec

import android.util.Log

/** The CAS SDK's outlined error log: prefix + the error's class name. */
object Logs {
    @JvmStatic
    fun logError(error: Throwable, prefix: String, tag: String, cause: Throwable) {
        Log.e(tag, prefix + error.javaClass.name, cause)
    }
}
