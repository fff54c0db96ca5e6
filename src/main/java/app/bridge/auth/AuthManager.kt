/*
 * Loads JS bridge permission rules from a JSON access-key list and keeps them in a shared
 * PrivilegeRuleStore. Rules come either from text passed to applyAccessKeys or, when authRules is
 * read and the store is empty, from text saved in SharedPreferences. applyAccessKeys picks one
 * entry from the array, hands its "content" object to parseAuthRules, and then records its
 * overridden_methods lists in the store's allowedHosts map. parseAuthRules replaces the whole
 * name-to-rules map on each call, while allowedHosts entries are only added or overwritten.
 */
package app.bridge.auth

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.bridge.BridgeGlobals
import bridge.auth.config.PrivilegeRule
import bridge.auth.config.PrivilegeRuleStore
import app.support.utils.AppUtils
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.sdk.bridge.api.BridgeService
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class AuthManager(configUpdateTask: ConfigUpdateTask?) {

    /**
     * Process-wide instance, built with a null ConfigUpdateTask.
     */
    object Holder {
        @JvmField
        val INSTANCE = AuthManager(null)
    }
    @JvmField
    var ruleStore = PrivilegeRuleStore()

    /**
     * If a BridgeService is registered, its lazy config is set up when any instance is built.
     */
    init {
        val service = ServiceManager.getService(BridgeService::class.java)
        if (service != null) {
            service.initBridgeLazyConfig()
        }
    }

    /**
     * Each key becomes a list of PrivilegeRule. For example,
     * {"a":[{"pattern":"p","group":"g","included_methods":["m1"]}]} gives rulesByName["a"] = [rule
     * with name "p", privilege "g" and allowList ["m1"]].
     */
    fun parseAuthRules(json: JSONObject) {
        // Clearing first means keys absent from this JSON lose their old rules.
        ruleStore.rulesByName.clear()
        for (name in json.keys()) {
            val rulesArray = json.optJSONArray(name)
            if (rulesArray == null) {
                if (BridgeGlobals.bridgeConfig?.bridgeDebugEnable() == true) {
                    Log.e("bridge", "JsBridgeAuthManager - auth 请求成功，但是 authRules 为空")
                }
                // A key whose value is not an array gets no entry at all.
                continue
            }
            val tempList: MutableList<PrivilegeRule> = ArrayList()
            for (i in 0 until rulesArray.length()) {
                var rule: PrivilegeRule? = null
                val ruleObj = rulesArray.optJSONObject(i)
                if (ruleObj != null) {
                    rule = PrivilegeRule()
                    // optString gives an empty string when pattern or group is missing.
                    val pattern = ruleObj.optString("pattern")
                    val group = ruleObj.optString("group")
                    rule.name = pattern
                    rule.privilege = group
                    val includedMethodArray = ruleObj.optJSONArray("included_methods")
                    if (includedMethodArray != null) {
                        val includedMethods: MutableList<String> = ArrayList()
                        for (j in 0 until includedMethodArray.length()) {
                            includedMethods.add(includedMethodArray.optString(j))
                        }
                        // When included_methods is absent, allowList is left as PrivilegeRule sets
                        // it.
                        rule.allowList = includedMethods
                    } else if (BridgeGlobals.bridgeConfig?.bridgeDebugEnable() == true) {
                        AppUtils.logErrorConcatThree("JsBridgeAuthManager", " - ", "auth 请求成功，但是 includedMethodArray 为空", "bridge")
                    }
                    val excludedMethodArray = ruleObj.optJSONArray("excluded_methods")
                    if (excludedMethodArray != null) {
                        val excludedMethods: MutableList<String> = ArrayList()
                        for (j in 0 until excludedMethodArray.length()) {
                            excludedMethods.add(excludedMethodArray.optString(j))
                        }
                        rule.blockList = excludedMethods
                    } else if (BridgeGlobals.bridgeConfig?.bridgeDebugEnable() == true) {
                        AppUtils.logErrorConcatThree("JsBridgeAuthManager", " - ", "auth 请求成功，但是 excludedMethodArray 为空", "bridge")
                    }
                }
                // Array items that are not objects are dropped silently.
                if (rule != null) {
                    tempList.add(rule)
                }
            }
            ruleStore.rulesByName.put(name, tempList)
        }
    }

    @Throws(JSONException::class)
    fun loadAuthFromStorage() {
        // The !! throws a NullPointerException if bridgeConfig has not been set.
        val context = BridgeGlobals.bridgeConfig!!.applicationContext
            ?: throw RuntimeException("BridgeSDK can not get application context")
        val authPreferences = context.getSharedPreferences("JsBridgeAuthStore",Context.MODE_PRIVATE)
        // A missing key reads as "", so nothing is applied until something has been stored.
        val accessKeyContent = authPreferences.getString("accessKeyContent", "")
        if (!accessKeyContent!!.isEmpty()) {
            applyAccessKeys(accessKeyContent)
        }
    }

    /**
     * Synchronized so that concurrent calls do not interleave writes to the rule store.
     */
    @Synchronized
    @Throws(JSONException::class)
    open fun applyAccessKeys(accessKeyContent: String) {
        if (TextUtils.isEmpty(accessKeyContent)) {
            if (BridgeGlobals.bridgeConfig?.bridgeDebugEnable() == true) {
                Log.e("bridge", "JsBridgeAuthManager" + " - " + "auth 请求成功，但是 accessKeyContent 为空")
            }
            return
        }
        // Malformed text throws JSONException before any state changes.
        val accessKeys = JSONArray(accessKeyContent)
        if (accessKeys.length() <= 0) {
            if (BridgeGlobals.bridgeConfig?.bridgeDebugEnable() == true) {
                Log.e("bridge", "JsBridgeAuthManager" + " - " + "auth 请求成功，但是 accessKeys 为空")
            }
            return
        }
        // Pick the first access key entry of the JS bridge auth channel
        var jsonObject: JSONObject? = null
        for (i in 0 until accessKeys.length()) {
            val tmpObject = accessKeys.optJSONObject(i)
            if (tmpObject != null) {
                val channel = tmpObject.optString("channel")
                val packageType = tmpObject.optInt("package_type")
                // Only the first entry matching both checks is used, and any later matches are
                // ignored.
                if (packageType == 3 && TextUtils.equals(channel, "_jsb_auth")) {
                    jsonObject = tmpObject
                    break
                }
            }
        }
        if (jsonObject == null) {
            if (BridgeGlobals.bridgeConfig?.bridgeDebugEnable() == true) {
                Log.d("bridge", "JsBridgeAuthManager" + " - " + "找不到对应channel的responseContent")
            }
            return
        }
        // If content is missing, the existing rules and hosts stay as they were.
        val content = jsonObject.optJSONObject("content")
        if (content == null) {
            if (BridgeGlobals.bridgeConfig?.bridgeDebugEnable() == true) {
                Log.e("bridge", "JsBridgeAuthManager" + " - " + "请求成功，但 content 为空")
            }
            return
        }
        parseAuthRules(content)
        // overridden_methods is read from the selected entry, not from its content object. The
        // rules are already replaced even when it is absent.
        val overriddenMethodJSON: JSONObject = jsonObject.optJSONObject("overridden_methods")?:return
        for (testUrl in overriddenMethodJSON.keys()) {
            val hosts = ruleStore.allowedHosts
            val overriddenHostsArray = overriddenMethodJSON.optJSONArray(testUrl)
            val overriddenHosts: MutableList<String> = ArrayList()
            if (overriddenHostsArray != null) {
                for (i in 0 until overriddenHostsArray.length()) {
                    // getString throws on a null element, leaving keys handled earlier already
                    // written to allowedHosts.
                    overriddenHosts.add(overriddenHostsArray.getString(i))
                }
            }
            // A key whose value is not an array maps to an empty list and overwrites any earlier
            // list.
            hosts[testUrl] = overriddenHosts
        }
    }

    /**
     * The getter loads from storage lazily whenever the map is empty. It returns the store's own
     * map, so later parses show through it.
     */
    open val authRules: Map<String, List<PrivilegeRule>>
        get() {
            try {
                if (ruleStore.rulesByName.isEmpty()) {
                    loadAuthFromStorage()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ruleStore.rulesByName
        }

}
