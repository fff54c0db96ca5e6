/*
 * Records one named business step with its timestamp and optional JSON payload.
 */
package app.util.concurrent

import org.json.JSONObject

data class StepEvent(var step: String?, var timestamp: Long, var data: JSONObject?) {
    override fun toString(): String {
        return "Business(step=$step, ts=$timestamp, data=$data)"
    }
}
