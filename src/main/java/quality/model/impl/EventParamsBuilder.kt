/*
 * Collects parameters in insertion order through chained calls.
 */
package quality.model.impl

import app.tracker.api.ParamsCarrier

class EventParamsBuilder : ParamsCarrier {
    private val params = LinkedHashMap<String, Any>()

    override fun getParams(): Map<String, Any> {
        return params
    }

    override fun withParam(pair: Pair<String, Any>): ParamsCarrier {
        // A repeated key replaces the earlier value but keeps its first position, and returning
        // this allows chaining.
        params[pair.first] = pair.second
        return this
    }
}
