/*
 * Fetches remote settings over the network and turns the JSON reply into a result object. request
 * builds the settings URL with extra parameters and a stored context string, upgrades it to https,
 * and posts it through postJson. A reply is accepted only if its message is "success" and it
 * carries a data object. Every early exit and every exception returns a freshly constructed
 * result; only the success path sets its a flag to true.
 */
package app.log3

import com.bytedance.bdinstall.Level
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.network.api.TTNetHandlerDel
import com.bytedance.news.common.settings.api.SettingsData
import com.ss.android.common.applog.AppLog
import g.e.b0.a.b.e.b
import g.e.b0.a.b.e.c_2
import g.e.b0.a.b.e.g.a_2
import g.x.b.j.e.s
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class SettingsRequestService : b {

    fun postJson(url: String): String? {
        try {
            val headerMap = HashMap<String, String>()
            headerMap.put("Content-Type", "application/json")
            if (AppConfigDelegate.isUseBoe()) {
                headerMap.put("x-use-boe", "1")
            }

            // Sends an empty parameter map. Any error thrown is printed and becomes a null return.
            val response = TTNetHandlerDel.post(url, true, HashMap(), 2048000, headerMap)
            return response?.body()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    override fun request(): c_2 {
        val params = c_2()
        try {
            val conManager = AppConfigDelegate
            // With no network available, the empty result is returned and no request is made.
            if (!NetworkUtils.isNetworkAvailable(conManager.getApplication())) {
                return params
            }
            val builder = StringBuilder()
            builder.append("http://settings.example/service/settings/v3/")
            val appLogFlag = AppLog.L
            s.c(builder, true, Level.L0)
            val url = builder.append("?app=1")
                .append("&ctx_infos=" + a_2.a(conManager.getApplication()).a.getString("key_ctx_info", ""))
                .toString()

            // Upgrade plain http to https
            val httpsUrl =
                if (url.isNotEmpty() && !url.startsWith("https") && url.startsWith("http")) url.replaceFirst(
                    "http".toRegex(),
                    "https"
                )
                else url

            val response = postJson(httpsUrl)
            // Null means the post threw or returned no body; an empty body is handled the same
            // way.
            if (response == null || response.isEmpty()) {
                return params
            }
            if (AppConfigDelegate.isDebug()) {
                LogDelegator.i("SettingsRequestService", "Settings response: $response")
            }
            val responseJson = JSONObject(response)
            val message = responseJson.optString("message")
            // Any other message returns the empty result, including a missing one, for which
            // optString returns "".
            if ("success" != message) {
                return params
            }
            // A reply without a data object also returns the empty result.
            var jsonData: JSONObject = responseJson.optJSONObject("data") ?: return params
            var jsonAllSettings = jsonData.optJSONObject("settings")
            // settings is null when the reply lacks it and is passed through unchanged.
            val settingsData = SettingsData(jsonAllSettings, null)
            var settingsResult = c_2()
            settingsResult.b = settingsData
            // If the reply lacks them, vid_info is null and ctx_infos is an empty string.
            settingsResult.c = jsonData.optJSONObject("vid_info")
            settingsResult.d = jsonData.optString("ctx_infos")
            // Set last and only on this path, so the flag marks a fully filled result.
            settingsResult.a = true
            return settingsResult

        } catch (e: JSONException) {
            // Malformed JSON lands here and other errors in the next handler. Both are logged, and
            // execution falls through to return the empty result.
            LogDelegator.e("SettingsRequestService", "Cannot approach here$e")
        } catch (throwable: Throwable) {
            LogDelegator.e("SettingsRequestService", "Cannot approach here$throwable")
        }

        return params
    }

}
