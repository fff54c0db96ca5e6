/*
 * Declares the switches that logging queries: open, reporting and per-event sampling.
 */
package app.info

interface LogConfigProvider {

    fun isOpen(): Boolean

    fun isReportEnabled(): Boolean

    fun isSample(event: String): Boolean

}
