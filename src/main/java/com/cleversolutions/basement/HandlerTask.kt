/*
 * Runnable that can be cancelled, checked for activity and bound to a Handler.
 */
package com.cleversolutions.basement

import android.os.Handler

interface HandlerTask : Runnable {
    fun cancel()
    val isActive: Boolean
    fun attachHandler(handler: Handler)
}
