/*
 * Holds a mutable long under an index key, starting at Long.MIN_VALUE.
 */
package app.util.concurrent

class LongMetric(indexKey: String, var value: Long = Long.MIN_VALUE) : MetricKey(indexKey)
