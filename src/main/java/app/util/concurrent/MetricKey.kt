/*
 * Base type carrying only the index key each metric is reported under.
 */
package app.util.concurrent

open class MetricKey(val indexKey: String)
