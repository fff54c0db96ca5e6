package com.bytedance.privacy.toolkit.reporter

import com.bytedance.privacy.toolkit.bean.IEvent
import com.bytedance.privacy.toolkit.utils.LogPrint

/**
 * Hands each privacy event and the init duration to every added reporter; a reporter's failure
 * does not keep the others from reporting.
 */
object ReportManager {
    private val reporters = java.util.concurrent.CopyOnWriteArrayList<IReporter>()

    fun addReporter(reporter: IReporter) {
        reporters.add(reporter)
    }

    fun report(event: IEvent) {
        for (reporter in reporters) {
            try {
                reporter.doReport(event)
            } catch (e: Exception) {
                LogPrint.printStackTrace(e)
            }
        }
    }

    fun reportInit(duration: Long) {
        for (reporter in reporters) {
            try {
                reporter.doReportInitEvnt(duration)
            } catch (e: Exception) {
                LogPrint.printStackTrace(e)
            }
        }
    }
}
