/*
 * Supplies the fallback WebViewSettingsBean: unless the proxy call returns one, create() gives a
 * bean with every field at its declared default.
 */
package app.webview.bootstrap

import com.bytedance.hotfix.PatchProxy
import com.bytedance.news.common.settings.api.annotation.IDefaultValueProvider

class WebViewSettingsDefaultProvider : IDefaultValueProvider<WebViewSettingsBean> {
    override fun create(): WebViewSettingsBean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 16669)
        if (result.isSupported) {
            return result.result as WebViewSettingsBean
        }
        return WebViewSettingsBean()
    }
}
