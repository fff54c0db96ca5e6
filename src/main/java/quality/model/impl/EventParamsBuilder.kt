package quality.model.impl

import app.tracker.api.ParamsCarrier

class EventParamsBuilder : ParamsCarrier {
    private val paramsMap = LinkedHashMap<String, Any>()

    // Returns the live backing map, so later withParam calls show up in it.
    override val params: Map<String, Any>
        get() = paramsMap

    override fun withParam(pair: Pair<String, Any>): ParamsCarrier {
        paramsMap[pair.first] = pair.second
        return this
    }
}
