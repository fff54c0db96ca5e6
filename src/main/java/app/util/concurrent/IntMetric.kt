/*
 * Pairs an index key with a mutable int that must be given.
 */
package app.util.concurrent

class IntMetric(indexKey: String, var value: Int) : MetricKey(indexKey)
