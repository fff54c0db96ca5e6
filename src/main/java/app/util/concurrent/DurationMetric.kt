/*
 * Holds a mutable duration under an index key, starting at Long.MIN_VALUE.
 */
package app.util.concurrent

class DurationMetric(indexKey: String, var value: Long = Long.MIN_VALUE) : MetricKey(indexKey)
