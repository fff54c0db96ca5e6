/*
 * Holds nullable mutable text under an index key, defaulting to an empty string.
 */
package app.util.concurrent

class StringMetric(indexKey: String, var text: String? = "") : MetricKey(indexKey)
