/*
 * Supplies the default UrlSettings as an IDefaultValueProvider. Unless a supported PatchProxy
 * result provides one, create returns a new instance that holds the built-in URL defaults.
 */
package app.settings.config

import com.bytedance.hotfix.PatchProxy
import com.bytedance.news.common.settings.api.annotation.IDefaultValueProvider

class UrlSettingsProvider : IDefaultValueProvider<UrlSettings> {
    override fun create(): UrlSettings {
        val result = PatchProxy.proxy(arrayOf(), this, null, false, 14353)
        if (result.isSupported) {
            return result.result as UrlSettings
        }
        return UrlSettings()
    }
}
