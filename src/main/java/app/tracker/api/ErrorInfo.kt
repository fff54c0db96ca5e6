/*
 * Exposes an error number and its tip text as read-only properties.
 */
package app.tracker.api

interface ErrorInfo {
    val errNo: Int

    val errTips: String
}
