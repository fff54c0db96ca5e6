/*
 * Exposes a parameter map and a call that adds one key-value pair.
 */
package app.tracker.api

interface ParamsCarrier {
    fun getParams(): Map<String, Any>

    fun withParam(param: Pair<String, Any>): ParamsCarrier
}
