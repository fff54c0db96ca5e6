/*
 * Base for session-style reporters that forwards start, success, failure, mark and duration calls
 * to one EventSession, building params through the subclass for each report. reportStart snapshots
 * network and user state once into cachedInfo before building the start params. From then on,
 * fillSceneDetail can read that snapshot.
 */
package quality.model.impl

import app.tracker.impl.EventSession
import app.tracker.impl.FullTracker
import app.tracker.impl.TrackerRegistry

abstract class TransactionEventReporter(
    val transaction: EventSession,
) : FullTracker {
    // network and user state captured once, on the first reportStart
    var cachedInfo: Map<String, Any>? = null

        override fun markStart(startTime: Long) {
        transaction.markStart(startTime)
    }

    override fun reportSuccess(extra: Map<String, Any>?) {
        // Params are built against the session's end time, while reportStart uses its start time.
        transaction.reportSuccess(buildParams(transaction.endTime, extra))
    }

    override fun reportStart(extra: Map<String, Any>?) {
        if (cachedInfo == null)  {
            val params = LinkedHashMap<String, Any>()
            // If a provider throws partway, the keys already written are kept, and because the map
            // is still assigned, the snapshot is never retried.
            try {
                val networkAvailable = TrackerRegistry.config?.networkStateProvider?.isAvailable() == true
                params["p_st_net_available"] = if (networkAvailable) 1 else 0

                val networkConnected = TrackerRegistry.config?.networkStateProvider?.isConnected() == true
                params["p_st_net_connected"] = if (networkConnected) 1 else 0

                val userTagId = TrackerRegistry.config?.userTagProvider?.getUserTagId() ?: 0
                // Every shown subclass calls fillUserTag after fillSceneDetail, so in built params
                // this cached value is replaced by the current one.
                params["p_user_white"] = userTagId
            } catch (ignored: Exception) {
            }
            // Assigned before buildParams runs below, so a SceneReporter's start params already
            // include the snapshot.
            cachedInfo = params
        }
        transaction.reportStart(buildParams(transaction.startTime, extra))
    }

    override fun reportFailure(
        errorCode: Int,
        errorTips: String,
        extra: Map<String, Any>?
    ) {
        transaction.reportFailure(errorCode, errorTips, buildParams(transaction.endTime, extra))
    }

    override fun setDuration(duration: Long) {
        transaction.setDuration(duration)
    }

    abstract fun buildParams(endTime: Long, extra: Map<String, Any>?): Map<String, Any>
}
