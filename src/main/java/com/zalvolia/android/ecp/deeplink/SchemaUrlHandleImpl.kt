/*
 * Turns an incoming link Uri into an in-app route. handleSchemaUrl first checks the full Uri text
 * against AppLinkWhitelist. A link that matches no entry goes to SmartRouter unchanged. A matching
 * link has its path split into module and action, and its query split into a decoded parameter
 * map. handlePath then chooses a handler by module. Most handlers open the home route with a tab
 * name and the parameters as Bundle strings; a class-management notice detail instead goes to
 * IClassManagementApi. Every method first lets PatchProxy, given changeQuickRedirect, take the
 * call over and supply its result.
 */
package com.zalvolia.android.ecp.deeplink

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.router.SmartRouter
import app.link.config.AppLinkWhitelist
import com.zalvolia.android.ecp.basecomponent.ISchemaUrlHandleApi
import com.zalvolia.android.ecp.basecomponent.SchemaFromType
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import java.net.URLDecoder

class SchemaUrlHandleImpl : ISchemaUrlHandleApi {
    companion object {
        const val TAG = "SchemaUrlHandleImpl"

        const val DEEPLINK_SCHEMA = "ecp"
        const val APPLINK_SCHEMA_HTTP = "http"
        const val APPLINK_SCHEMA_HTTPS = "https"

        const val HOST = "links.example"

        const val DEFAULT_KEY_ID = "id"
        const val DEFAULT_ACTION_OPEN = "open"
        const val DEFAULT_ACTION_OPEN_NOTICE_DETAIL = "openNoticeDetail"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun handleSchemaUrl(context: Context, schemaUri: Uri, fromType: SchemaFromType) {
        if (PatchProxy.proxy(arrayOf(context, schemaUri, fromType), this, changeQuickRedirect, false, 7568).isSupported) {
            return
        }
        LogDelegator.i(TAG, "schemaUri: $schemaUri, fromType: ${fromType.value}")
        // A Uri containing no whitelisted app link skips path and query parsing entirely and is
        // opened as-is.
        if (!isValidDeeplinkUrl(schemaUri.toString())) {
            SmartRouter.buildRoute(context, schemaUri.toString()).open()
            return
        }

        var modulePath = ""
        var subModulePath = ""
        var action = ""

        val path = schemaUri.path
        // Splitting a path with a leading slash yields an empty first element. So "/message/open"
        // gives ["", "message", "open"] (size 3: module message, action open), and "/a/b/c" gives
        // size 4 with b as the sub-module. Any other size, or a null path, leaves all three empty,
        // and handlePath then sends the link to its default home route. A trailing slash adds an
        // element, so "/message/open/" becomes module message, sub-module open and an empty
        // action.
        path?.let {
            val pathList = it.split("/")
            if (pathList.size == 3) {
                // 二级路径
                modulePath = pathList[1]
                subModulePath = ""
                action = pathList[2]
            } else if (pathList.size == 4) {
                // 三级路径
                modulePath = pathList[1]
                subModulePath = pathList[2]
                action = pathList[3]
            }
        }

        LogDelegator.i(TAG,
            "modulePath ".plus(modulePath).plus(", subModulePath ").plus(subModulePath)
                .plus(", action ")
                .plus(action))

        // The still-encoded query is passed so that parseParams splits on & and = before decoding.
        // Decoding first would let an encoded & or = inside a value be mistaken for a separator.
        val paramsMap = parseParams(schemaUri.encodedQuery)

        handlePath(context, modulePath, subModulePath, action, paramsMap, schemaUri)
    }

    private fun isValidSchema(schema: String): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(schema), this, changeQuickRedirect, false, 7572)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return if (schema == DEEPLINK_SCHEMA || schema == APPLINK_SCHEMA_HTTP || schema  == APPLINK_SCHEMA_HTTPS) {
            true
        } else false
    }

    // The url is handled here only if it contains one of the whitelisted app links
    private fun isValidDeeplinkUrl(schemaUrl: String): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(schemaUrl), this, changeQuickRedirect, false, 7567)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Plain substring test on the whole Uri string; the first entry found returns true, and an
        // empty whitelist gives false.
        for (applink in AppLinkWhitelist.appLinks) {
            if (schemaUrl.contains(applink)) {
                return true
            }
        }

        return false
    }

    private fun parseParams(queryStr: String?): Map<String, String> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(queryStr), this, changeQuickRedirect, false, 7565)
        if (result.isSupported) {
            return result.result as Map<String, String>
        }
        val paramMap = hashMapOf<String, String>()
        // A null or empty query gives an empty map, never null.
        if (TextUtils.isEmpty(queryStr)) {
            return paramMap
        }

        // Each piece is split at its first =, so "a=1&b=x%20y&c&d=p=q" gives a→"1", b→"x y", c→""
        // and d→"p=q". URLDecoder also turns + into a space. A repeated key keeps its last value
        // because a later put overwrites an earlier one.
        val params = queryStr!!.split("&".toRegex()).toTypedArray()
        for (param in params) {
            val index = param.indexOf("=")
            if (index >= 0) {
                val key = param.substring(0, index)
                val value = param.substring(index + 1)
                paramMap[URLDecoder.decode(key, "UTF-8")] = URLDecoder.decode(value,
                    "UTF-8")
            } else {
                paramMap[URLDecoder.decode(param, "UTF-8")] = ""
            }
        }

        // Logging order follows HashMap iteration, not the order in the query.
        for ((key, value) in paramMap) {
            LogDelegator.i(TAG, "key is $key, value is $value")
        }
        return paramMap
    }

    private fun handlePath(context: Context,
        mainModule: String,
        subModule: String,
        action: String,
        paramsMap: Map<String, String>,
        schemaUri: Uri) {
        if (PatchProxy.proxy(arrayOf(context, mainModule, subModule, action, paramsMap, schemaUri), this, changeQuickRedirect, false, 7564).isSupported) {
            return
        }
        // Module names must match exactly. Within a known module, an action its handler does not
        // list opens nothing. An unknown or empty module falls to else and still opens //app_home
        // with the parameters.
        when (mainModule) {
            "message" -> handleImModule(context, action, paramsMap)
            "homepage" -> handleHomePageModule(context, action, paramsMap)
            "classManagement" -> handleClassManagerModule(context,
                action, paramsMap)
            "schoolCalendar" -> handleCalendarModule(context, action, paramsMap)
            "dalneTia" -> handleDiskModule(context, action, paramsMap)
            "contact" -> handleContactModule(context, action, paramsMap)
            "web" -> {
                // With HOST this builds "//links.example/web/open", carrying every query parameter
                // in the Bundle.
                SmartRouter.buildRoute(context, "//$HOST/web/open")
                    .withParam(addQueryParams(paramsMap)).open()
            }
            else -> {
                val bundle = addQueryParams(paramsMap)
                SmartRouter.buildRoute(context, "//app_home")
                    .withParam(bundle).open()
            }
        }
    }

    private fun addQueryParams(paramsMap: Map<String, String>): Bundle {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(paramsMap), this, changeQuickRedirect, false, 7571)
        if (result.isSupported) {
            return result.result as Bundle
        }
        val bundle = Bundle()
        // Every value is stored as a String, so a receiver that needs a number must parse it
        // itself.
        for ((key, value) in paramsMap) {
            bundle.putString(key, value)
        }
        return bundle
    }

    private fun handleImModule(context: Context, action: String, paramsMap: Map<String, String>) {
        if (PatchProxy.proxy(arrayOf(context, action, paramsMap), this, changeQuickRedirect, false, 7566).isSupported) {
            return
        }
        // Only open is handled. It opens the home route with every parameter plus select_home_tab
        // set to message; the tab handlers below follow the same shape with their own tab name.
        when (action) {
            DEFAULT_ACTION_OPEN -> {
                val bundle = addQueryParams(paramsMap)
                SmartRouter.buildRoute(context, "//app_home")
                    .withParam(bundle)
                    .withParam("select_home_tab", "message")
                    .open()
            }
        }
    }

    private fun handleHomePageModule(context: Context,
        action: String,
        paramsMap: Map<String, String>) {
        if (PatchProxy.proxy(arrayOf(context, action, paramsMap), this, changeQuickRedirect, false, 7570).isSupported) {
            return
        }
        when (action) {
            DEFAULT_ACTION_OPEN -> {
                val bundle = addQueryParams(paramsMap)
                SmartRouter.buildRoute(context, "//app_home")
                    .withParam(bundle)
                    .withParam("select_home_tab", "homepage")
                    .open()
            }
        }
    }

    private fun handleDiskModule(context: Context, action: String, paramsMap: Map<String, String>) {
        if (PatchProxy.proxy(arrayOf(context, action, paramsMap), this, changeQuickRedirect, false, 7569).isSupported) {
            return
        }
        // The tab value is the same string handlePath matched as the module name, as in the other
        // tab handlers.
        when (action) {
            DEFAULT_ACTION_OPEN -> {
                val bundle = addQueryParams(paramsMap)
                SmartRouter.buildRoute(context, "//app_home")
                    .withParam(bundle)
                    .withParam("select_home_tab", "dalneTia")
                    .open()
            }
        }
    }

    private fun handleCalendarModule(context: Context,
        action: String,
        paramsMap: Map<String, String>) {
        if (PatchProxy.proxy(arrayOf(context, action, paramsMap), this, changeQuickRedirect, false, 7575).isSupported) {
            return
        }
        when (action) {
            DEFAULT_ACTION_OPEN -> {
                val bundle = addQueryParams(paramsMap)
                SmartRouter.buildRoute(context, "//app_home")
                    .withParam(bundle)
                    .withParam("select_home_tab",
                        "schoolCalendar")
                    .open()
            }
        }
    }

    private fun handleClassManagerModule(context: Context,
        action: String,
        paramsMap: Map<String, String>) {
        if (PatchProxy.proxy(arrayOf(context, action, paramsMap), this, changeQuickRedirect, false, 7573).isSupported) {
            return
        }
        when (action) {
            DEFAULT_ACTION_OPEN -> {
                val bundle = addQueryParams(paramsMap)
                SmartRouter.buildRoute(context, "//app_home")
                    .withParam(bundle)
                    .withParam("select_home_tab",
                        "classManagement")
                    .open()
            }
            DEFAULT_ACTION_OPEN_NOTICE_DETAIL -> {
                val classManagementService = IClassManagementApi.getInstance()
                classManagementService?.let {
                    // "id=42" gives 42, while a missing or non-numeric id such as "id=abc" passes
                    // null to enterNoticeDetail. If getInstance returned null, this action opens
                    // nothing.
                    val notificationId = paramsMap[DEFAULT_KEY_ID]?.toLongOrNull()
                    it.enterNoticeDetail(context, notificationId, null)
                }
            }
        }
    }

    private fun handleContactModule(context: Context,
        action: String,
        paramsMap: Map<String, String>) {
        if (PatchProxy.proxy(arrayOf(context, action, paramsMap), this, changeQuickRedirect, false, 7574).isSupported) {
            return
        }
        // As in the other handlers, any action other than open is ignored.
        when (action) {
            DEFAULT_ACTION_OPEN -> {
                val bundle = addQueryParams(paramsMap)
                SmartRouter.buildRoute(context, "//app_home")
                    .withParam(bundle)
                    .withParam("select_home_tab", "contact")
                    .open()
            }
        }
    }


}
