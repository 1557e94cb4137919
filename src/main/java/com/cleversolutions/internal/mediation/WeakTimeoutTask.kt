/*
 * Schedules a delayed check that marks an agent blocked if the agent is still referenced when the
 * task fires. schedule marks the agent as loading and posts this task on the worker after a fifth
 * of getLoadTimeout. Holding the agent weakly lets a collected agent end the task quietly. Both
 * cancel and run clear the owner, so isActive then turns false.
 */
package com.cleversolutions.internal.mediation

import android.os.Handler
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.mediation.MediationAgent2
import com.cleversolutions.basement.AppExecutors
import com.cleversolutions.basement.HandlerTask
import com.cleversolutions.internal.getLoadTimeout
import java.lang.ref.WeakReference

open class WeakTimeoutTask : HandlerTask {
    private var owner: WeakReference<MediationAgent2>? = null
    private var handler: Handler? = null

    fun schedule(agent: MediationAgent2) {
        agent.markLoading()
        owner = WeakReference(agent)
        AppExecutors.postOnWorkerDelayed(getLoadTimeout(CAS.settings) / 5L, this)
    }

    fun isOwnedBy(agent: MediationAgent2?): Boolean {
        val item = owner?.get()
        // This also returns true once no owner remains, whether it was cleared or collected.
        return item == null || item == agent
    }

    override fun cancel() {
        owner = null
        handler?.removeCallbacks(this)
        handler = null
    }

    override val isActive: Boolean
        get() = null != owner?.get()

    override fun attachHandler(handler: Handler) {
        this.handler = handler
    }

    override fun run() {
        handler = null
        owner?.get()?.markBlocked()
        owner = null
    }
}
