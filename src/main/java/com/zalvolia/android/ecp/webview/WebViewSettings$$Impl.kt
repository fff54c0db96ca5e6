/*
 * Stores and serves the WebViewSettingsBean kept under the storage key ggl_tech. updateSettings
 * copies that key's string from incoming or locally loaded SettingsData into mStorage and drops
 * the parsed bean. getSettings parses the stored string with Gson on first use and keeps the
 * result in mCachedSettings. When nothing is stored or parsing fails, a value from
 * WebViewSettingsDefaultProvider, obtained through InstanceCache with mInstanceCreator, is used
 * instead. MetaInfo keeps a version, a migration mark and an update token for this settings key,
 * which updateSettings reads to decide when to reload local data.
 */
package com.zalvolia.android.ecp.webview

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.news.common.settings.api.SettingsData
import com.bytedance.news.common.settings.api.Storage
import com.bytedance.news.common.settings.api.exposed.ExposedManager
import com.bytedance.news.common.settings.internal.GlobalConfig
import com.bytedance.news.common.settings.internal.InstanceCache
import com.bytedance.news.common.settings.internal.InstanceCreator
import com.bytedance.news.common.settings.internal.LocalCache
import com.bytedance.news.common.settings.internal.MetaInfo
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.webview.bootstrap.WebViewSettingsBean
import app.webview.bootstrap.WebViewSettingsDefaultProvider

import java.util.concurrent.ConcurrentHashMap

/**
 * mStorage may be null; then getSettings always falls back to the default and updateSettings
 * writes nothing to storage.
 */
open class `WebViewSettings$$Impl`(private var mStorage: Storage?) : WebViewSettings {

    /*
     * Cache for sticky settings.
     */
    private val mStickySettings = ConcurrentHashMap<String, Any>()

    /*
     * Cache for transient settings.
     */
    private val mTransientSettings = ConcurrentHashMap<String, Any>()

    /*
     * Cache for Settings in Bean type.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()

    /*
     * Creates the default value provider for InstanceCache
     */
    private val mInstanceCreator = object : InstanceCreator {
        // Returns whatever PatchProxy supplies when it reports isSupported; otherwise only
        // WebViewSettingsDefaultProvider is built, and any other class yields null.
        override fun <T> create(cls: Class<T>?): T? {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(cls), this, null, false, 16661)
            return if (result.isSupported) {
                @Suppress("UNCHECKED_CAST")
                result.result as T
            } else {
                if (cls == WebViewSettingsDefaultProvider::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    return WebViewSettingsDefaultProvider() as T
                }
                return null
            }
        }
    }

    /**
     * Resolved once in init; getSettings marks the key exposed on every call and updateSettings
     * checks isUseOneSpForAppSettings on it.
     */
    private val mExposedManager: ExposedManager

    /**
     * Nullable; every report below goes through ?., so nothing is reported when it is null.
     */
    private var iEnsure: IEnsure?

    companion object {
        // Compared with the version MetaInfo holds for this key; a mismatch makes updateSettings
        // reload local settings data.
        private const val VERSION = -772324503

        private val GSON = Gson()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        mExposedManager = ExposedManager.getInstance(GlobalConfig.getContext())
        iEnsure = ServiceManager.getService(IEnsure::class.java)
    }

    /**
     * interface of WebViewSettings
     */
    override fun getSettings(): WebViewSettingsBean {
        // Lookup order after the exposure mark: the bean cache, then the stored string, then the
        // default provider.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16662)
        if (result.isSupported) {
            return result.result as WebViewSettingsBean
        }
        var value: WebViewSettingsBean?

        mExposedManager.markExposed("ggl_tech")

        // A cached bean skips storage; updateSettings removes this entry whenever it writes a new
        // string, so the next call parses again.
        if (mCachedSettings.containsKey("ggl_tech")) {
            value = mCachedSettings["ggl_tech"] as WebViewSettingsBean?
            if (value == null) {
                // This fallback is returned but not cached, and the gap is reported through
                // iEnsure.
                value = InstanceCache.obtain(WebViewSettingsDefaultProvider::class.java, mInstanceCreator).create()
                iEnsure?.ensureNotReachHere("value == null ggl_tech")
            }
        } else {
            if (mStorage?.contains("ggl_tech") == true) {
                val json = mStorage?.getString("ggl_tech")
                try {
                    // A null stored string makes Gson return null, which is handled further down.
                    value = GSON.fromJson(json, object : com.google.gson.reflect.TypeToken<WebViewSettingsBean?>() {}.type)
                } catch (e: Exception) {
                    // A parse failure returns the default, which is then cached like a parsed
                    // value, so the bad string is not retried until updateSettings clears the
                    // cache.
                    value = InstanceCache.obtain(WebViewSettingsDefaultProvider::class.java, mInstanceCreator).create()
                    iEnsure?.ensureNotReachHere(e, "gson from json error${json}")
                    e.printStackTrace()
                }
            } else {
                // Nothing stored: the default is used and cached as well.
                value = InstanceCache.obtain(WebViewSettingsDefaultProvider::class.java, mInstanceCreator).create()
            }
            if (value != null) {
                mCachedSettings["ggl_tech"] = value
            } else {
                // Only a null parse result, e.g. stored text null, reaches here; this default is
                // not cached, so the next call reads storage again.
                value = InstanceCache.obtain(WebViewSettingsDefaultProvider::class.java, mInstanceCreator).create()
                iEnsure?.ensureNotReachHere("value == null key = ggl_tech")
            }
        }

        return value!!
    }

    override fun updateSettings(settingsData: SettingsData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(settingsData), this, changeQuickRedirect, false, 16663).isSupported) {
            return
        }
        var data = settingsData
        val metaInfo = MetaInfo.getInstance(GlobalConfig.getContext())

        // With no incoming data, local data is loaded in three cases. These are: the stored
        // version differs from VERSION, MetaInfo reports needUpdate, or isUseOneSpForAppSettings
        // is on and the one-SP migration for this key is not yet marked done.
        if (null == data) {
            if (VERSION != metaInfo.getSettingsVersion("ggl_tech_com.zalvolia.android.ecp.webview.WebViewSettings")) {
                data = LocalCache.getInstance(GlobalConfig.getContext()).getLocalSettingsData("")
                try {
                    // In one-SP mode the version is recorded only when local data was found, so an
                    // empty load is tried again on the next call; otherwise it is recorded at
                    // once.
                    if (mExposedManager.isUseOneSpForAppSettings) {
                        if (data != null) {
                            metaInfo.setSettingsVersion("ggl_tech_com.zalvolia.android.ecp.webview.WebViewSettings", VERSION)
                        }
                    } else {
                        metaInfo.setSettingsVersion("ggl_tech_com.zalvolia.android.ecp.webview.WebViewSettings", VERSION)
                    }
                } catch (e: Throwable) {
                    // If the mode check throws, the version is still recorded when data was found,
                    // and the error is reported.
                    if (data != null) {
                        metaInfo.setSettingsVersion("ggl_tech_com.zalvolia.android.ecp.webview.WebViewSettings", VERSION)
                    }
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            } else if (metaInfo.needUpdate("ggl_tech_com.zalvolia.android.ecp.webview.WebViewSettings", "")) {
                data = LocalCache.getInstance(GlobalConfig.getContext()).getLocalSettingsData("")
            } else {
                try {
                    // After loading, the migration is marked done, so later calls skip this
                    // branch.
                    if (data == null && mExposedManager.isUseOneSpForAppSettings && !metaInfo.isOneSpMigrateDone("ggl_tech_com.zalvolia.android.ecp.webview.WebViewSettings")) {
                        data = LocalCache.getInstance(GlobalConfig.getContext()).getLocalSettingsData("")
                        metaInfo.setOneSpMigrateDone("ggl_tech_com.zalvolia.android.ecp.webview.WebViewSettings")
                    }
                } catch (e: Throwable) {
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            }
        }
        // Writing needs both data and storage; if either is missing, nothing is stored and no
        // token is recorded.
        if (data != null && mStorage != null) {
            val appSettings = data.appSettings
            // The key's value is copied as a string, and dropping the cached bean makes
            // getSettings parse the new text next time; if appSettings lacks the key, the old
            // stored value stays.
            if (appSettings != null && appSettings.has("ggl_tech")) {
                mStorage?.putString("ggl_tech", appSettings.optString("ggl_tech"))
                mCachedSettings.remove("ggl_tech")
            }
            // apply and the token update run even when the key was absent, so the token follows
            // every non-null data.
            mStorage?.apply()
            metaInfo.setStorageKeyUpdateToken("ggl_tech_com.zalvolia.android.ecp.webview.WebViewSettings", data.token)
        }
    }
}
