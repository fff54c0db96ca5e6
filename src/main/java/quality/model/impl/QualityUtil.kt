/*
 * Helpers that write shared fields into a mutable parameter map. Each one uses plain puts, so a
 * key written by a later call replaces the same key from an earlier call. The caller's call order
 * therefore decides which value wins.
 */
package quality.model.impl

import android.util.Log
import app.tracker.impl.TrackerRegistry

object QualityUtil {
    fun fillNetworkInfo(params: MutableMap<String, Any>) {
        try {
            val networkStateProvider = TrackerRegistry.config?.networkStateProvider
            // A missing config or provider yields 0 for both flags. If isAvailable throws, neither
            // key is written, and if only isConnected throws, only p_net_available is written.
            params["p_net_available"] = if (networkStateProvider?.isAvailable() == true) 1 else 0
            params["p_net_connected"] = if (networkStateProvider?.isConnected() == true) 1 else 0
        } catch (ignore: Exception) {

        }
    }

    /**
     * Merges source params into destination. Source values overwrite destination for same keys.
     */
    fun mergeInto(dest: MutableMap<String, Any>, src: Map<String, Any>?) {
        if (src != null) {
            dest.putAll(src)
        }
    }

    fun fillUserTag(params: MutableMap<String, Any>) {
        try {
            // Falls back to 0 when the config or its provider is absent.
            val userTagId = TrackerRegistry.config?.userTagProvider?.getUserTagId() ?: 0
            params["p_user_white"] = userTagId
        } catch (ignore: Exception) {
            Log.d("QualityUtil", "fillUserTagInfo fail")
        }
    }

    fun fillSceneInfo(params: MutableMap<String, Any>, sceneReporter: SceneReporter?) {
        sceneReporter?.let {
            // For major "a" and minor "b" this writes "a.b".
            params["scene"] = "${it.context.major}.${it.context.minor}"
            params["business_type"] = it.context.bizType
        }
    }

    fun fillSceneDetail(params: MutableMap<String, Any>, trackerInfo: SceneReporter?) {
        trackerInfo?.let {
            val businessId = it.context.bizType
            // Puts run in this order, each overriding the ones before: registry params for the
            // business type, then the reporter's extras, then the status flags, then cachedInfo.
            params.putAll(TrackerRegistry.sceneParams[businessId] ?: emptyMap())
            val innerParams = it.extras.params ?: emptyMap()
            params.putAll(innerParams)
            val statusParams = mapOf(
                "p_scene_foreground" to if (it.inForeground) 1 else 0,
                "p_scene_interrupted" to if (it.finished) 1 else 0,
                "p_scene_fb_switch_times" to it.interruptCount,
            )
            params.putAll(statusParams)
            it.cachedInfo?.let {
                params.putAll(it)
            }
        }
    }
}
