/*
 * Hooks a WebView container's request interception so that offline data sources can answer
 * requests. attachProvider on the outer class attaches interceptorProvider to the container's
 * extendable WebView client. Once attached, that inner provider registers interceptorCallback for
 * shouldInterceptRequest events. Each URL is offered to dataSourceProviders in list order, and the
 * first non-null response wins. On a miss, the superclass interceptUrl answers, and the listener,
 * if set, is told of the hit or miss.
 */
package webview.offline

import android.os.Parcelable
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.gecko2.response.ResponseHook
import app.gecko2.response.ResponseState
import app.gecko2.response.ResponseState.Provider
import app.gecko2.response.webview.WebViewState
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.webx.core.webview.WebViewContainer
import com.bytedance.webx.event.EventManager
import webview.offline.datasource.OfflineDataSource

class OfflineWebViewInterceptor : ResponseState<WebViewContainer>(), ResponseHook.ProviderAttacher {

    /**
     * An inner class, so its callback reads this interceptor's dataSourceProviders and listener.
     */
    val interceptorProvider = OfflineInterceptorProvider()

    inner class OfflineInterceptorProvider : ResponseState<WebViewState>() {

        // Registers interceptorCallback for shouldInterceptRequest events on the extendable,
        // unless the proxy reports isSupported.
        override fun attachProvider(provider: Provider<*>?) {
            if (PatchProxy.proxy(arrayOf(provider), this, null, false, 16762).isSupported) {
                return
            }
            EventManager.c(extendable, "shouldInterceptRequest", interceptorCallback, 8_000);
        }

        // offline interceptor callback
        val interceptorCallback = object : WebViewState.Interceptor() {
            // Ties the callback to the inner provider, not to the outer interceptor.
            override fun getState(): ResponseState<*> = this@OfflineInterceptorProvider

            // Turns the request URL into a string, which is null when the request or its URL is
            // null, and hands it to interceptUrl.
            override fun interceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                val proxyResult = PatchProxy.proxy(arrayOf(view, request), this, null, false, 16761)
                if (proxyResult.isSupported) {
                    return proxyResult.result as WebResourceResponse?
                }
                val url = request?.url?.toString()
                return interceptUrl(view, url)
            }

            // A null view or URL skips the lookup, but the listener still hears a miss and the
            // superclass still gets the call.
            override fun interceptUrl(view: WebView?, url: String?): WebResourceResponse? {
                val proxyResult = PatchProxy.proxy(arrayOf(view, url), this, null, false, 16760)
                if (proxyResult.isSupported) {
                    return proxyResult.result as WebResourceResponse?
                }
                var response: WebResourceResponse? = null
                if (view == null || url == null) {
                    // view and url can not be null
                } else {
                    // A supported proxy on the outer interceptor answers the lookup in place of
                    // the data sources.
                    val lookupProxyResult = PatchProxy.proxy(arrayOf(view, url), this@OfflineWebViewInterceptor, null, false, 16765)
                    if (lookupProxyResult.isSupported) {
                        response = lookupProxyResult.result as WebResourceResponse?
                    } else {
                        // Providers without a data source are skipped. The loop stops at the first
                        // non-null response, so later sources are not asked, as OfflineDataSource
                        // documents.
                        for (provider in dataSourceProviders) {
                            val service = provider.dataSource ?: continue
                            response = service.getWebResourceResponse(view, url, provider.config)
                            if (response != null) {
                                break
                            }
                        }
                    }
                }

                // 拦截成功不应调用 super 方法
                if (response != null) {
                    // listener is read on each call, so one set after attachment still receives
                    // results.
                    listener?.onInterceptResult(url, true)
                    LogDelegator.d("EgglWebViewOffline", "Eggl OfflineWebData yIntercept: url-> $url")
                } else {
                    listener?.onInterceptResult(url, false)
                    LogDelegator.d("EgglWebViewOffline", "Eggl OfflineWebData nIntercept: url-> $url")

                }
                // Only a miss reaches the superclass, and its result is returned as it is.
                response = response ?: super.interceptUrl(view, url)

                return response
            }

        }
    }


    /**
     * Attaches interceptorProvider to the container's extendable WebView client. A null provider
     * attaches nothing.
     */
    override fun attachProvider(provider: Provider<*>?) {
        if (PatchProxy.proxy(arrayOf(provider), this, null, false, 16764).isSupported) {
            return
        }
        provider?.attach(container().extendableWebViewClient, interceptorProvider)
    }


    /**
     * Searched in insertion order. DataSourceProvider equality compares contents, so contains and
     * remove on this list match by config and data source.
     */
    val dataSourceProviders = ArrayList<DataSourceProvider>()

    /**
     * Pairs a config with the data source that receives it when loading. Either may be null.
     */
    class DataSourceProvider(val config: Parcelable?, val dataSource: OfflineDataSource?) {
        // Equal when both configs and both data sources are equal, with null equal to null, unless
        // a supported proxy answers first.
        override fun equals(other: Any?): Boolean {
            val proxyResult = PatchProxy.proxy(arrayOf(other), this, null, false, 16756)
            if (proxyResult.isSupported) {
                return proxyResult.result as Boolean
            }
            if (this === other) return true
            if (other !is DataSourceProvider) return false

            if (config != other.config) return false
            if (dataSource != other.dataSource) return false

            return true
        }

        // Combines hashes as 31 times the config hash plus the data source hash, with null
        // counting as 0, which keeps it consistent with equals. For example, hashes 2 and 5 give
        // 67.
        override fun hashCode(): Int {
            val proxyResult = PatchProxy.proxy(arrayOf(), this, null, false, 16755)
            if (proxyResult.isSupported) {
                return proxyResult.result as Int
            }
            var result = config?.hashCode() ?: 0
            result = 31 * result + (dataSource?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            val proxyResult = PatchProxy.proxy(arrayOf(), this, null, false, 16758)
            if (proxyResult.isSupported) {
                return proxyResult.result as String
            }
            return "DataSourceProvider(config=$config, dataSource=$dataSource)"
        }

    }

    /**
     * Optional: while it is null, intercept results are only logged.
     */
    var listener: InterceptListener? = null

    /**
     * isHit is true when a data source answered. It is false otherwise, including for a null view
     * or URL.
     */
    interface InterceptListener {
        fun onInterceptResult(url: String?, isHit: Boolean)
    }

}
