/*
 * Holds a timing value plus the jsName that H5Timings keys its map by.
 */
package app.util.concurrent

class TimingMetric(indexKey: String, val jsName: String, var value: Long = Long.MIN_VALUE) : MetricKey(indexKey)
