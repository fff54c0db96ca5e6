/*
 * Serves the UrlSettings value stored under the "ggl_platform_business" key and keeps it in step
 * with incoming settings data. getSettings checks an in-memory cache first, then parses the JSON
 * string held in Storage with Gson. It falls back to a UrlSettingsProvider default when the value
 * is absent or unreadable. updateSettings writes the raw JSON string from new or locally cached
 * settings data into Storage and drops the cached object, so the next getSettings call parses the
 * fresh string. Both methods share mCachedSettings and mStorage, and a stored settings version
 * decides when locally cached data is reloaded.
 */
package com.zalvolia.android.ecp.settings.api

import app.settings.config.UrlSettings
import app.settings.config.UrlSettingsProvider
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
import java.util.concurrent.ConcurrentHashMap

/**
 * When storage is null, getSettings only ever returns and caches the default, and updateSettings
 * writes nothing and saves no token.
 */
class `PlatformCommonSettings$$Impl`(storage: Storage?) : PlatformCommonSettings {
    companion object {
        /**
         * This value is compared with the version that MetaInfo records for this key. A mismatch
         * makes updateSettings reload locally cached settings data when none is passed in.
         */
        private const val VERSION = 1116440601
        private val GSON = Gson()
    }

    private val mStickySettings = ConcurrentHashMap<String, Any?>()
    private val mTransientSettings = ConcurrentHashMap<String, Any?>()
    /**
     * Holds parsed UrlSettings by storage key. An entry, defaults included, stays until
     * updateSettings removes it after writing a new string.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any?>()
    private var mStorage: Storage? = storage
    /**
     * Supplies the default UrlSettings for InstanceCache. It builds a UrlSettingsProvider only
     * when asked for that class and returns null for any other class.
     */
    private val mInstanceCreator = object : InstanceCreator {
        override fun <T : Any> create(c: Class<T>): T? {
            if (c == UrlSettingsProvider::class.java) {
                return UrlSettingsProvider() as T
            }
            return null
        }
    }
    private val mExposedManager = ExposedManager.getInstance(GlobalConfig.getContext())
    /**
     * This may be null, and every error report below is then skipped without failing the call.
     */
    private val iEnsure: IEnsure? = ServiceManager.getService(IEnsure::class.java)


    override fun getSettings(): UrlSettings {
        // Every read is recorded as an exposure, whether or not it hits the cache.
        mExposedManager.markExposed("ggl_platform_business")
        return if(mCachedSettings.containsKey("ggl_platform_business")) {
            val pvalue = mCachedSettings.get(
                "ggl_platform_business") as UrlSettings?
            pvalue ?: InstanceCache.obtain(UrlSettingsProvider::class.java, mInstanceCreator).create().also {
                iEnsure?.ensureNotReachHere("value == null ggl_platform_business")
            }
        } else {
            val storage = mStorage
            // When storage is null or lacks the key, the UrlSettingsProvider default is used and
            // is not reported as an error.
            val pv: UrlSettings? = if (storage != null && storage.contains("ggl_platform_business")) {
                val pvString = storage.getString("ggl_platform_business")
                try {
                    GSON.fromJson<UrlSettings?>(pvString,
                        object : TypeToken<UrlSettings?>(){}.type)
                } catch (e: Exception) {
                    // A malformed JSON string is reported together with its text and replaced by
                    // the default, so callers never see the exception.
                    InstanceCache.obtain(UrlSettingsProvider::class.java, mInstanceCreator).create()
                        .also {
                            iEnsure?.ensureNotReachHere(e, "gson from json error${pvString}")
                            e.printStackTrace()
                        }
                }
            } else {
                InstanceCache.obtain(UrlSettingsProvider::class.java, mInstanceCreator).create()
            }
            // Any non-null result, defaults included, is cached, so storage is parsed at most once
            // until updateSettings clears the entry. A null parse result, for example the JSON
            // text null, is not cached, is reported, and yields a fresh default.
            pv?.also {
                mCachedSettings.put("ggl_platform_business", it)
            } ?: InstanceCache.obtain(UrlSettingsProvider::class.java, mInstanceCreator).create().also {
                iEnsure?.ensureNotReachHere("value == null key = ggl_platform_business")
            }
        }
    }

    /**
     * With null input, MetaInfo state decides whether to fall back to locally cached settings data
     * before the key's raw string is copied into storage.
     */
    override fun updateSettings(settingsData: SettingsData?) {
        var settingsData = settingsData
        val instance = MetaInfo.getInstance(GlobalConfig.getContext())
        if (settingsData == null) {
            // On a version mismatch, local data is loaded and VERSION is recorded so later calls
            // take the other branch. In one-SP mode the version is recorded only if local data was
            // found, so an empty load is tried again next time.
            if (VERSION != instance.getSettingsVersion("ggl_platform_business_com.zalvolia.android.ecp.settings.api.PlatformCommonSettings")) {
                settingsData = LocalCache.getInstance(GlobalConfig.getContext()).getLocalSettingsData("")
                try {
                    if (mExposedManager.isUseOneSpForAppSettings()) {
                        if (settingsData != null) {
                            instance.setSettingsVersion("ggl_platform_business_com.zalvolia.android.ecp.settings.api.PlatformCommonSettings", VERSION)
                        }
                    } else {
                        instance.setSettingsVersion("ggl_platform_business_com.zalvolia.android.ecp.settings.api.PlatformCommonSettings", VERSION)
                    }
                } catch (e: Throwable) {
                    if (settingsData != null) {
                        instance.setSettingsVersion("ggl_platform_business_com.zalvolia.android.ecp.settings.api.PlatformCommonSettings", VERSION)
                    }
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            } else {
                // When the version matches, local data is reloaded only if MetaInfo says an update
                // is needed. Otherwise it is reloaded once for the one-SP migration, which is then
                // marked done so later calls skip it.
                if (instance.needUpdate("ggl_platform_business_com.zalvolia.android.ecp.settings.api.PlatformCommonSettings", "")) {
                    settingsData = LocalCache.getInstance(GlobalConfig.getContext()).getLocalSettingsData("")
                } else {
                    try {
                        if (settingsData == null && mExposedManager.isUseOneSpForAppSettings() && !instance.isOneSpMigrateDone("ggl_platform_business_com.zalvolia.android.ecp.settings.api.PlatformCommonSettings")) {
                            //read from local settings
                            settingsData = LocalCache.getInstance(GlobalConfig.getContext()).getLocalSettingsData("")
                            //mark that this settings has read out
                            instance.setOneSpMigrateDone("ggl_platform_business_com.zalvolia.android.ecp.settings.api.PlatformCommonSettings")
                        }
                    } catch (e: Throwable) {
                        iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                    }
                }
            }

        }
        val storage = mStorage

        // Without settings data or storage, nothing is written and no token is saved.
        if (settingsData != null && storage != null) {
            val appSettings = settingsData.appSettings
            // A value is stored only when the key is present. The cached parsed object is then
            // dropped so the next getSettings parses the new string instead of returning the old
            // one.
            if (appSettings != null && appSettings.has("ggl_platform_business")) {
                storage.putString("ggl_platform_business", appSettings.optString("ggl_platform_business"))
                mCachedSettings.remove("ggl_platform_business")
            }
            // Storage is applied and the update token saved even when the data lacks this key.
            storage.apply()
            instance.setStorageKeyUpdateToken("ggl_platform_business_com.zalvolia.android.ecp.settings.api.PlatformCommonSettings", settingsData.token)
        }

    }

}
