/*
 * Lets disposal or impression tracking of a view ad's agent be posted as a task; any action other
 * than 0 tracks the impression.
 */
package com.cleversolutions.internal.content


/**
 * Deferred work on a view ad's content: 0 disposes the agent, 1 tracks its impression.
 */
class ContentRunnable(private val content: HiddenAgentContent, private val action: Int) : Runnable {
    override fun run() {
        if (action == 0) content.agent.disposeSafely()
        else content.ensureImpression(content.agent)
    }
}
