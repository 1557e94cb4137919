/*
 * Keeps a manager reachable only weakly, with a slot for its pending retry task, so a waiting
 * retry does not keep a discarded manager alive.
 */
package com.cleversolutions.internal

import com.cleversolutions.basement.HandlerTask
import com.cleversolutions.internal.impl.ManagerImpl
import java.lang.ref.WeakReference

/** Weak handle on a manager waiting to be refreshed when the network is back. */
class ManagerWrapper(manager: ManagerImpl) {
    private val ref = WeakReference(manager)

    @JvmField
    var retryTask: HandlerTask? = null

    fun getManager(): ManagerImpl? = ref.get()
}
