/*
 * Pairs a timestamp-taking action with a fixed timestamp, so that it can run as a task with no
 * arguments.
 */
package com.bytedance.edu.quality.impl.stat

internal class QualityStatAgentStatEventInThread(private val runnable: (Long) -> Unit, private val bizTs: Long) : () -> Unit {

    override fun invoke() {
        runnable.invoke(bizTs)
    }
}
