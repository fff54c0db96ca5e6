/*
 * Backs the ChatterInfoSettings interface with a cached, storage-backed copy of the
 * "ecp_chatter_info" value. getSettings marks the key exposed and serves the in-memory cache
 * first. On a cache miss it parses the stored JSON with Gson and caches the result, falling back
 * to a provider-created default when parsing fails or nothing is stored. updateSettings takes new
 * data, or reloads local data when the version, the update token or the single-SharedPreferences
 * migration calls for it. It writes the raw JSON string into storage and evicts the cached object,
 * so mCachedSettings is the state both methods share and the next getSettings parses afresh.
 */
package com.zalvolia.android.ecp.settings.api

import com.bytedance.news.common.settings.api.Storage
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.reflect.TypeToken

class `ChatterInfoSettings$$Impl`(private var mStorage: Storage?) : ChatterInfoSettings {

    companion object {
        /**
         * Compared with the version stored in MetaInfo; when they differ, updateSettings reloads
         * local settings data.
         */
        private const val VERSION = 5391601
        private val GSON = com.google.gson.Gson()
    }

    private val mStickySettings = java.util.concurrent.ConcurrentHashMap<String, Any?>()

    private val mTransientSettings = java.util.concurrent.ConcurrentHashMap<String, Any?>()

    /**
     * cached settings from storage, aka the last saved settings
     */
    private val mCachedSettings = java.util.concurrent.ConcurrentHashMap<String, Any>()

    /**
     * Builds only CacheSettingsProvider and returns null for any other class; every fallback
     * default in getSettings is created through it.
     */
    private val mInstanceCreator: com.bytedance.news.common.settings.internal.InstanceCreator =
        object : com.bytedance.news.common.settings.internal.InstanceCreator {
            override fun <T : Any> create(c: java.lang.Class<T>): T? {
                if (c == app.settings.config.CacheSettingsProvider::class.java) {
                    return app.settings.config.CacheSettingsProvider() as T
                }
                return null
            }
        }

    private var mExposedManager = com.bytedance.news.common.settings.api.exposed.ExposedManager.getInstance(
        com.bytedance.news.common.settings.internal.GlobalConfig.getContext()
    )

    private val iEnsure = com.bytedance.news.common.service.manager.ServiceManager.getService(
        IEnsure::class.java)

    override fun getSettings(): app.settings.config.CacheSettings? {
        mExposedManager.markExposed("ecp_chatter_info")

        var value : app.settings.config.CacheSettings? = null
        if (mCachedSettings.containsKey("ecp_chatter_info")) {
            value = mCachedSettings["ecp_chatter_info"] as app.settings.config.CacheSettings?
            if (value == null) {
                value =
                    com.bytedance.news.common.settings.internal.InstanceCache.obtain(app.settings.config.CacheSettingsProvider::class.java,
                        mInstanceCreator
                    ).create()
                iEnsure?.ensureNotReachHere("value == null ecp_chatter_info")
            }
        } else {
            val storage = mStorage
            if (storage != null && storage.contains("ecp_chatter_info")) {
                val json = storage.getString("ecp_chatter_info")
                try {
                    value = GSON.fromJson<app.settings.config.CacheSettings>(
                        json,
                        object : TypeToken<app.settings.config.CacheSettings>() {
                        }.type
                    )
                } catch (exc: Exception) {
                    // Malformed JSON falls back to a default, which is still cached below, so the
                    // bad string is not parsed again until updateSettings evicts the entry.
                    value =
                        com.bytedance.news.common.settings.internal.InstanceCache.obtain(app.settings.config.CacheSettingsProvider::class.java,
                            mInstanceCreator
                        ).create()
                    iEnsure?.ensureNotReachHere(exc,"gson from json error$json")
                    exc.printStackTrace()
                }
            } else {
                value =
                    com.bytedance.news.common.settings.internal.InstanceCache.obtain(app.settings.config.CacheSettingsProvider::class.java,
                        mInstanceCreator
                    ).create()
            }
            // Gson can yield null, for example for a null JSON string, and create() may return
            // null; only non-null values are cached, since ConcurrentHashMap rejects nulls.
            if (value != null) {
                mCachedSettings["ecp_chatter_info"] = value
            } else {
                // This retried default is returned but not cached, so the next call takes the
                // storage path again.
                value =
                    com.bytedance.news.common.settings.internal.InstanceCache.obtain(app.settings.config.CacheSettingsProvider::class.java,
                        mInstanceCreator
                    ).create()
                iEnsure?.ensureNotReachHere("value == null key = ecp_chatter_info")
            }
        }
        return value
    }

    /**
     * A null data means a local refresh, which ends with nothing written when neither a version
     * change, a needed update nor a pending migration supplies local data.
     */
    override fun updateSettings(data: com.bytedance.news.common.settings.api.SettingsData?) {
        var data: com.bytedance.news.common.settings.api.SettingsData? = data
        val metaInfo = com.bytedance.news.common.settings.internal.MetaInfo.getInstance(com.bytedance.news.common.settings.internal.GlobalConfig.getContext())
        if (data == null) {
            if (VERSION != metaInfo.getSettingsVersion("ecp_chatter_info_com.zalvolia.android.ecp.settings.api.ChatterInfoSettings")) { // version changed: reload local settings data
                data = com.bytedance.news.common.settings.internal.LocalCache.getInstance(com.bytedance.news.common.settings.internal.GlobalConfig.getContext()).getLocalSettingsData("")
                    try {
                    // In single-SharedPreferences mode the version is recorded only once local
                    // data was found, so a failed reload is retried on the next call; otherwise it
                    // is recorded unconditionally.
                    if (mExposedManager.isUseOneSpForAppSettings()) {
                        if (data != null) {
                                    metaInfo.setSettingsVersion("ecp_chatter_info_com.zalvolia.android.ecp.settings.api.ChatterInfoSettings", VERSION)
                                }
                    } else {
                        metaInfo.setSettingsVersion("ecp_chatter_info_com.zalvolia.android.ecp.settings.api.ChatterInfoSettings", VERSION)
                                }
                    } catch (exc: Throwable) {
                        // If checking the mode throws, the version is still recorded as long as
                        // local data was found.
                        if (data != null) {
                            metaInfo.setSettingsVersion("ecp_chatter_info_com.zalvolia.android.ecp.settings.api.ChatterInfoSettings", VERSION)
                        }
                    iEnsure?.ensureNotReachHere(exc, "isUseOneSpForAppSettings error")
                }
            } else {
                val token = metaInfo.needUpdate("ecp_chatter_info_com.zalvolia.android.ecp.settings.api.ChatterInfoSettings", "")
                if (token) {   // same version: reload only when an update is needed
                    data = com.bytedance.news.common.settings.internal.LocalCache.getInstance(com.bytedance.news.common.settings.internal.GlobalConfig.getContext()).getLocalSettingsData("")
                } else {
                    try {
                        if(data == null && mExposedManager.isUseOneSpForAppSettings() &&
                        metaInfo.isOneSpMigrateDone("ecp_chatter_info_com.zalvolia.android.ecp.settings.api.ChatterInfoSettings").not()) { // one-time migration to the single SharedPreferences storage
                            data = com.bytedance.news.common.settings.internal.LocalCache.getInstance(com.bytedance.news.common.settings.internal.GlobalConfig.getContext()).getLocalSettingsData("")
                            // Marking the migration done right after loading keeps this branch
                            // from running again for this key.
                            metaInfo.setOneSpMigrateDone("ecp_chatter_info_com.zalvolia.android.ecp.settings.api.ChatterInfoSettings")
                        }
                    } catch (exc: Throwable) {
                        iEnsure?.ensureNotReachHere(exc, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }
        val storage = mStorage
        // Nothing is written and the update token is left unchanged when either data or storage is
        // null.
        if (data != null && storage != null) {
            val appSettings = data.getAppSettings()
            if (appSettings != null) {
                // When the key is absent from appSettings, the previously stored string and the
                // cached object both stay as they were.
                if (appSettings.has("ecp_chatter_info")) {
                    storage.putString("ecp_chatter_info", appSettings.optString("ecp_chatter_info"))
                    mCachedSettings.remove("ecp_chatter_info")
                }
            }
            storage.apply()
            // The token from this data is recorded even when appSettings was null or lacked the
            // key.
            metaInfo.setStorageKeyUpdateToken("ecp_chatter_info_com.zalvolia.android.ecp.settings.api.ChatterInfoSettings", data.getToken())
        }
    }

}
