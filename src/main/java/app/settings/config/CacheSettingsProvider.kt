/*
 * Supplies the default CacheSettings as an IDefaultValueProvider. Unless a supported PatchProxy
 * result provides one, create returns a new instance with both fields null.
 */
package app.settings.config

import com.bytedance.hotfix.PatchProxy
import com.bytedance.news.common.settings.api.annotation.IDefaultValueProvider

class CacheSettingsProvider : IDefaultValueProvider<CacheSettings> {

    override fun create(): CacheSettings {
        val result = PatchProxy.proxy(arrayOf(), this, null, false, 14349)
        if (result.isSupported) {
            return result.result as CacheSettings
        }
        return CacheSettings()
    }
}
