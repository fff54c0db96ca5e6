/*
 * Forwards WebView page events and errors to an optional WebViewClientCallback and decides which
 * URL loads leave the page. Page start, page finish and both error overloads log, call super, then
 * pass the event to the listener, and HTTP errors are reported by their status code. URL loading
 * sends tel: links to a view intent and bridge URLs to JsMessageDelegate. Other URLs go through
 * WebContainerUrlInterceptor, which can hand system-scheme links to another app through an intent.
 * Most overrides first ask PatchProxy.proxy, and when it reports isSupported, its result replaces
 * the rest of the method.
 */
package app.webview.callback

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import app.bridge.BridgeHelper
import app.bridge.page.BridgeServiceHolder
import bridge.message.JsMessageDelegate
import app.deeplink.util.AppHelper
import app.net.uri.BooleanPair
import app.webview.intercept.WebContainerUrlInterceptor
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.webx.core.webview.WebViewContainer
import com.zalvolia.android.ecp.R

/**
 * listener is a mutable var and may be null. Each forwarding call uses a safe call, so with no
 * listener only logging and WebViewClient's defaults remain.
 */
class ExWebViewClient(
    var listener: WebViewClientCallback?,
) : WebViewClient() {

    override fun onPageFinished(
        view: WebView,
        url: String?
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, url), this, null, false, 16691).isSupported) {
            return
        }
        super.onPageFinished(view, url)
        LogDelegator.i(TAG, "onPageFinished: $url")
        listener?.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, url, favicon), this, null, false, 16690).isSupported) {
            return
        }
        super.onPageStarted(view, url, favicon)
        LogDelegator.i(TAG, "onPageStarted: $url")
        listener?.onPageStarted(view, url)
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, request, errorResponse), this, null, false, 16689).isSupported) {
            return
        }
        super.onReceivedHttpError(view, request, errorResponse)
        LogDelegator.i(TAG, "onReceivedHttpError: ${errorResponse.reasonPhrase}")
        // HTTP errors share the listener's onReceivedError, with the HTTP status (for example 404)
        // in the errorCode slot and reasonPhrase as the description. isForMainFrame tells the
        // listener whether the page itself failed.
        listener?.onReceivedError(
            view,
            errorResponse.statusCode,
            errorResponse.reasonPhrase,
            request.url.toString(),
            request.isForMainFrame
        )
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, errorCode, description, failingUrl), this, null, false, 16692).isSupported) {
            return
        }
        super.onReceivedError(view, errorCode, description, failingUrl)
        LogDelegator.i(TAG, "onReceivedError: $failingUrl\n$description")
        // This overload carries no request, so the main-frame flag is always passed as true.
        listener?.onReceivedError(view, errorCode, description, failingUrl, true)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, request, error), this, null, false, 16688).isSupported) {
            return
        }
        super.onReceivedError(view, request, error)
        LogDelegator.i(TAG, "onReceivedError: $error")
        // WebResourceError getters need API 23
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            listener?.onReceivedError(
                view,
                error.errorCode,
                error.description.toString(),
                request.url.toString(),
                request.isForMainFrame
            )
        }
    }

    override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?
    ): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(view, detail), this, null, false, 16693)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // With a listener, the crash is first reported through AppHelper.ensureNotReached, and the
        // listener's Boolean becomes the answer to WebView. didCrash() is only read on O and
        // later, because RenderProcessGoneDetail arrives at that API level.
        listener?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppHelper.ensureNotReached("webView = $view render crash ${detail?.didCrash()}")
            } else {
                AppHelper.ensureNotReached("webView = $view render crash os version < O")
            }
            return it.onRenderProcessGone(view, detail)
        } ?: return super.onRenderProcessGone(view, detail)
    }


    /** The container's extensions (the offline packages among them) answer a resource first, else the network does. */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest?): WebResourceResponse? {
        // A null from intercept also falls through to super, not only a view that is not a
        // WebViewContainer.
        return (view as? WebViewContainer)?.extendableWebViewClient?.intercept(view, request)
            ?: super.shouldInterceptRequest(view, request)
    }

    /**
     * Returning true keeps the WebView from loading url itself, and false lets it load normally.
     * The checks run in order (tel links, bridge messages, then the interceptor's scheme
     * handling), and the first that applies decides.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(view, url), this, null, false, 16694)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        try {
            // tel: links open through an ACTION_VIEW intent and never load in the page. If
            // starting it throws, the error is only logged and url continues to the checks below.
            if (url != null && url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, for example when the WebView was built with the
                // application context.
                if (view.context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                view.context.startActivity(intent)
                return true
            }
        } catch (e: Throwable) {
            e.message?.let {
                LogDelegator.e(TAG, it)
            }
        }
        // Bridge URLs are consumed: true is returned whether dispatch succeeds or throws, so the
        // page never navigates to one.
        if (url != null && (url.startsWith("bytedance://dispatch_message") ||
                JsMessageDelegate.instance.isBridgeUrl(url))
        ) {
            LogDelegator.d(TAG, "shouldOverrideUrlLoading: $url")
            try {
                val handler = JsMessageDelegate.instance
                val params = JsMessageDelegate.instance.buildMessage(view)
                BridgeHelper.init()
                handler.dispatch(params, url, null)
            } catch (e: Exception) {
                e.printStackTrace()
                val text = Log.getStackTraceString(e)
                // Dispatch failures are reported with the full stack trace. If no bridge service
                // is set, only printStackTrace records them.
                BridgeServiceHolder.bridgeService?.reportErrorInfo("JsBridgeManager", "delegateMessage = $text")
            }
            return true
        }
        // Each later PatchProxy.proxy call, with a null receiver and true as fourth argument, can
        // supply one step's result. When it is unsupported, the else branch computes that result.
        val interceptResult = PatchProxy.proxy(arrayOf<Any?>(url), null, null, true, 16719)
        val shouldIntercept = if (interceptResult.isSupported) {
            interceptResult.result as Boolean
        } else if (url.isNullOrEmpty()) {
            false
        } else {
            WebContainerUrlInterceptor.shouldIntercept(url)
        }
        if (!shouldIntercept) {
            return false
        }
        val context = view.context
        // A second hook gets context and url. Without it, the same null, empty and shouldIntercept
        // test runs again and passes whenever the first one did.
        val checkResult = PatchProxy.proxy(arrayOf<Any?>(context, url), null, null, true, 16723)
        if (checkResult.isSupported) {
            return checkResult.result as Boolean
        }
        if (url.isNullOrEmpty() || !WebContainerUrlInterceptor.shouldIntercept(url)) {
            return false
        }
        val schemeResult = PatchProxy.proxy(arrayOf<Any?>(url), null, null, true, 17058)
        val scheme: String? = if (schemeResult.isSupported) {
            schemeResult.result as String?
        } else if (url.isEmpty()) {
            ""
        } else {
            try {
                Uri.parse(url).scheme
            } catch (e: Throwable) {
                e.printStackTrace()
                ""
            }
        }
        if (!TextUtils.isEmpty(scheme)) {
            val systemSchemeResult = PatchProxy.proxy(arrayOf<Any?>(scheme), null, null, true, 16721)
            val isSystemScheme = if (systemSchemeResult.isSupported) {
                systemSchemeResult.result as Boolean
            } else {
                // Schemes match SYSTEM_SCHEMES ignoring case, so MyApp and myapp are treated
                // alike.
                !TextUtils.isEmpty(scheme) &&
                    WebContainerUrlInterceptor.SYSTEM_SCHEMES.any { it.equals(scheme, ignoreCase = true) }
            }
            if (isSystemScheme) {
                LogDelegator.d(INTERCEPTOR_TAG, "intercept system schema")
                val openResult = PatchProxy.proxy(arrayOf<Any?>(context, url), null, null, true, 16718)
                if (openResult.isSupported) {
                    return openResult.result as Boolean
                }
                val launchResult = PatchProxy.proxy(arrayOf<Any?>(context, url), null, null, true, 16724)
                val launch = if (launchResult.isSupported) {
                    launchResult.result as BooleanPair
                } else run launch@{
                    // URI_INTENT_SCHEME lets intent: URIs carry full intent data. If parsing
                    // fails, the pair is (false, false), so the method returns false and the
                    // WebView loads url itself.
                    val intent = try {
                        Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    } catch (e: Exception) {
                        LogDelegator.e(INTERCEPTOR_TAG, "customUrlInterceptor parseUri exception$e")
                        return@launch BooleanPair(false, false)
                    }
                    // The intent is narrowed before launch. Only activities with the BROWSABLE
                    // category can match, and any component or selector written into the URI is
                    // dropped.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val info = try {
                        // GET_RESOLVED_FILTER makes resolveActivity fill ResolveInfo.filter, which
                        // the package-name loop reads.
                        context.packageManager.resolveActivity(intent, PackageManager.GET_RESOLVED_FILTER)
                    } catch (e: Exception) {
                        LogDelegator.e(INTERCEPTOR_TAG, "customUrlInterceptor resolveActivity exception$e")
                        null
                    }
                    // No matching activity, or a resolve exception, shows the not-installed toast
                    // and ends with (true, true), so loading stops.
                    if (info == null) {
                        LogDelegator.e(INTERCEPTOR_TAG, "customUrlInterceptor resolveActivity is null, url:$url")
                        Toast.makeText(context, R.string.eb_webview_app_not_installed, Toast.LENGTH_SHORT).show()
                        return@launch BooleanPair(true, true)
                    }
                    val infoList = ArrayList<ResolveInfo>()
                    infoList.add(info)
                    val packagesResult = PatchProxy.proxy(arrayOf<Any?>(infoList, null), null, null, true, 16720)
                    val packageNames = if (packagesResult.isSupported) {
                        @Suppress("UNCHECKED_CAST")
                        packagesResult.result as ArrayList<String>
                    } else {
                        val names = ArrayList<String>()
                        // no target package filter is applied here
                        val targetPackage: String? = null
                        for (resolveInfo in infoList) {
                            val filter = resolveInfo.filter
                            // A match whose filter lists no data authority and no data path adds
                            // nothing, since && binds before ||. For example, a filter with
                            // authority example.com on an activity in package com.example.app
                            // gives [com.example.app], while a filter with only a scheme gives an
                            // empty list.
                            if (filter == null || filter.countDataAuthorities() == 0 && filter.countDataPaths() == 0) {
                                continue
                            }
                            // targetPackage is always null here, so this check never skips an
                            // entry.
                            if (!TextUtils.isEmpty(targetPackage)) {
                                val activityInfo = resolveInfo.activityInfo
                                if (activityInfo == null || activityInfo.packageName != targetPackage) {
                                    continue
                                }
                            }
                            val activityInfo = resolveInfo.activityInfo
                            if (activityInfo != null) {
                                names.add(activityInfo.packageName)
                                continue
                            }
                            names.add("")
                        }
                        names
                    }
                    // The package-name list, possibly empty, goes onto the intent as an ArrayList
                    // extra under this key.
                    intent.putExtra("org.chromium.chrome.browser.eenp", packageNames)
                    try {
                        // A failed startActivity is only logged. The pair stays (true, false), so
                        // the method still returns true and the page does not load url.
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        LogDelegator.e(INTERCEPTOR_TAG, "customUrlInterceptor startActivity exception$e")
                    }
                    BooleanPair(true, false)
                }
                // Only the first value (enabled) decides the return value.
                return launch.enabled
            }
            // A scheme outside SYSTEM_SCHEMES is not launched, and falling through to return true
            // drops the load.
            LogDelegator.i(INTERCEPTOR_TAG, "intercept unknown schema abort loading")
        }
        return true
    }

    companion object {
        private const val TAG = "ExWebClient"
        private const val INTERCEPTOR_TAG = "WebContainerUrlInterceptor"
    }
}
