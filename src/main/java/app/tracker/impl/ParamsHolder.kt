/*
 * Holds a mutable hash map of parameters that EventSession merges into each report.
 */
package app.tracker.impl

class ParamsHolder {
    val params: MutableMap<String, Any> = HashMap()
}
