/*
 * Receives SDK statistics once TTWebViewInit sets it as EventStatistics.f, turns both maps into
 * JSONObjects and forwards them to TTWebViewInit.reportEvent under an event name chosen from the
 * scene.
 */
package app.webview.bootstrap

import app.webview.loader.StatsReporter
import com.bytedance.hotfix.PatchProxy
import org.json.JSONObject

/**
 * Singleton object responsible for reporting Web-related events.
 *
 * 负责上报 Web 相关事件的单例对象。
 */
object WebEventReporter : StatsReporter {
    override fun report(
        scene: String?,
        metrics: Map<*, *>?,
        extras: Map<*, *>?,
    ) {
        if (PatchProxy.proxy(arrayOf(scene, metrics, extras), null, null, true, 16650)
                .isSupported
        ) {
            return
        }
        try {
            // Both maps are converted before the scene is checked, so a conversion failure skips
            // forwarding for any scene.
            val metricsJson = JSONObject(metrics)
            val extrasJson = JSONObject(extras)
            // Four known scenes keep their own name; any other scene, null included, is sent as
            // ttwebview_performance.
            when (scene) {
                "ttwebview_net" -> TTWebViewInit.reportEvent("ttwebview_net", metricsJson, extrasJson)
                "ttwebview_net_important" ->
                    TTWebViewInit.reportEvent(
                        "ttwebview_net_important",
                        metricsJson,
                        extrasJson,
                    )

                "ttwebview_pv" -> TTWebViewInit.reportEvent("ttwebview_pv", metricsJson, extrasJson)
                "ttwebview_memory" ->
                    TTWebViewInit.reportEvent(
                        "ttwebview_memory",
                        metricsJson,
                        extrasJson,
                    )

                else ->
                    TTWebViewInit.reportEvent(
                        "ttwebview_performance",
                        metricsJson,
                        extrasJson,
                    )
            }
        } catch (e: Exception) {
            // reporting failures are ignored
        }
    }
}
