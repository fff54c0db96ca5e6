// Stand-in for the JS bridge SDK's monitor: events go to the Android log.
package app.bridge.monitor

import android.util.Log
import org.json.JSONObject

object BridgeEventLogger {
    @JvmStatic
    fun report(status: Int, event: String, metric: JSONObject?, category: JSONObject?) {
        Log.i("bridge", "$event status=$status metric=$metric category=$category")
    }
}
