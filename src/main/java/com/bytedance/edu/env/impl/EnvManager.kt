/*
 * Keeps the debug environment switch (BOE, PPE or production) and the BOE and PPE header strings.
 * The switch is a single string stored under env_value in the sp_env_switch store, so at most one
 * of BOE and PPE is set at a time, and positive reads are cached in cacheMap. The headers live in
 * the separate sp_env SharedPreferences group. Every switch read and write is ignored unless
 * isDebug holds. Saving with a startAction first wipes app data directories, keeping only files
 * named after the switch store.
 */
package com.bytedance.edu.env.impl

import android.content.Context
import android.util.Log
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.env.api.IEnvManager
import com.bytedance.edu.store.api.StoreFactoryDelegator
import app.support.utils.AppUtils
import app.base.store.ext.getStore
import java.io.File
import kotlin.jvm.JvmStatic

object EnvManager : IEnvManager {
    private const val SP_GROUP = "sp_env";

    private const val SP_ENV_SWITCH_GROUP = "sp_env_switch";
    /**
     * Holds one flag name at a time, so enabling PPE overwrites a stored BOE flag.
     */
    private const val SP_ENV_VALUE = "env_value"
    private const val SP_INIT_SIGN = "init_sign";

    private const val TAG = "EnvManager";

    private const val FLAG_ADMIN_USE_BOE = "admin_use_boe" //Debug开关，打到BOE
    private const val FLAG_ADMIN_USE_PPE = "admin_use_ppe" //Debug开关，打到PPE

    private val DEL_INTERNAL_DIR = listOf("files", "cache", "databases", "shared_prefs")

    private val DEL_EXTERNAL_DIR = listOf("files", "cache", "bytedance", "device_id")

    private const val SP_ADMIN_BOE_HEADER = "boe_header" //Debug开关BOE一级域名
    private const val SP_ADMIN_PPE_HEADER = "ppe_header" //Debug开关PPE一级域名

    /**
     * Returns the object itself, giving Java callers a static accessor.
     */
    @JvmStatic
    fun getInstance(): EnvManager {
        return this
    }

    /**
     * 管理后台开关打到线上
     */
    override fun getAdminUseProduct(): Boolean {
        // Production unless debug or admin mode is on and a flag is stored; for example, a debug
        // build with PPE stored returns false.
        if (!isDebug() || (!getAdminUseBoe() && !getAdminUsePPE())) {
            return true
        }
        return false
    }


    /**
     * BOE_PPE开关是否处于可用状态，Debug包或者管理后台模式
     */
    private fun isDebug(): Boolean {
        return AppConfigDelegate.isDebug() || AppConfigDelegate.isAdminMode()
    }

    /**
     * 管理后台开关打到BOE环境
     */
    override fun getAdminUseBoe(): Boolean {
        if (!isDebug()) {
            return false
        }
        return hasEnvFlag(FLAG_ADMIN_USE_BOE)
    }

    /**
     * 管理后台存储打到BOE环境的标记
     * @param startAction BOE开关切换开始回调
     * @param endAction BOE开关切换完成回调
     */
    override fun saveAdminUseBoe(
        enabled: Boolean,
        startAction: (() -> Unit)?,
        endAction: (() -> Unit)?
    ) {
        if (!isDebug()) {
            return
        }

        // The wipe runs only when startAction is given, and before the new flag is written, so the
        // write is not undone by the cleanup.
        startAction?.let {
            clearDirData()
            it()
        }

        // Disabling stores an empty value whatever flag was held, so turning BOE off also turns a
        // stored PPE off.
        if (enabled) {
            addEnvFlag(FLAG_ADMIN_USE_BOE)
        } else {
            removeEnvFlag(FLAG_ADMIN_USE_BOE)
        }

        // Runs after the flag write, even when no startAction was given.
        endAction?.let {
            it()
        }

    }

    /**
     * 管理后台BOE环境域名
     */
    override fun getAdminBoeHeader(): String {
        val sharedPreferences = AppConfigDelegate.context?.getSharedPreferences(
            SP_GROUP, Context.MODE_PRIVATE
        )
        val boeHeader = sharedPreferences?.getString(SP_ADMIN_BOE_HEADER, "")
        // An unset BOE header yields an empty string.
        return boeHeader ?: ""
    }

    /**
     * 管理后台印存BOE环境域名
     */
    override fun saveAdminBoeHeader(header: String) {
        val sharedPreferences = AppConfigDelegate.context.getSharedPreferences(
            SP_GROUP, Context.MODE_PRIVATE
        )
        AppUtils.putStringPref(sharedPreferences, SP_ADMIN_BOE_HEADER, header);
    }

    /**
     * Caches only positive hits; every write clears it, so the next read goes back to the store.
     */
    private val cacheMap = mutableMapOf<String, Boolean>()

    private fun addEnvFlag(targetValue: String) {
        try {
            // On a fresh store this first seeds the BOE flag, which the put below then overwrites.
            writeInitSignIfNeed()
            StoreFactoryDelegator.getStore(SP_ENV_SWITCH_GROUP).putString(SP_ENV_VALUE, targetValue)
            cacheMap.clear()
            // After a switch to PPE the map is {admin_use_ppe: true}; hasEnvFlag(admin_use_boe)
            // misses, reads admin_use_ppe from the store and returns false without caching.
            cacheMap[targetValue] = true
        } catch (e: Exception) {
        }
    }

    private fun removeEnvFlag(targetValue: String) {
        try {
            writeInitSignIfNeed()
            // An empty value matches neither flag name.
            StoreFactoryDelegator.getStore(SP_ENV_SWITCH_GROUP).putString(SP_ENV_VALUE, "")
            cacheMap.clear()
        } catch (e: Exception) {
        }
    }

    private fun hasEnvFlag(targetValue: String): Boolean {
        try {
            val cacheValue = cacheMap[targetValue]
            if (cacheValue != null) {
                return cacheValue
            } else {
                // On a fresh store this seeds BOE, so the very first getAdminUseBoe call in a
                // debug build returns true.
                writeInitSignIfNeed()
                val value = StoreFactoryDelegator.getStore(SP_ENV_SWITCH_GROUP).getString(SP_ENV_VALUE, "")
                if (value == targetValue) {
                    cacheMap[targetValue] = true
                    return true
                }
            }
        } catch (e: Exception) {
        }
        // Reached on a non-matching value and on any exception.
        return false
    }

    private fun clearDirData() {
        for (dir in DEL_EXTERNAL_DIR) {
            deleteDir(File(AppConfigDelegate.context.getExternalFilesDir(null)?.parentFile, dir))
        }
        for (dir in DEL_INTERNAL_DIR) {
            deleteDir(File(AppConfigDelegate.context.filesDir?.parentFile, dir))
        }
        try {
            cacheMap.clear()
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }

    /**
     * Deletes depth-first, because File.delete only removes empty directories.
     */
    private fun deleteDir(dir: File?) {
        dir?.let { file ->
            if (file.isDirectory) {
                for (child in file.list() ?: emptyArray()) {
                    deleteDir(File(file, child))
                }
            }
            // The switch store itself is kept so the selected environment survives the cleanup
            if (file.name?.contains(SP_ENV_SWITCH_GROUP) == true) {
                return
            }
            // A directory still holding a kept switch-store file is not empty, so File.delete
            // returns false and it stays.
            file.delete()
        }
    }

    private fun writeInitSignIfNeed() {
        val initSign = StoreFactoryDelegator.getStore(SP_ENV_SWITCH_GROUP).getString(SP_INIT_SIGN, "")
        if (initSign.isEmpty()) {
            // The sign is written before addEnvFlag so that addEnvFlag's own call here finds it
            // set and does not recurse again.
            StoreFactoryDelegator.getStore(SP_ENV_SWITCH_GROUP).putString(SP_INIT_SIGN, "not init")
            addEnvFlag(FLAG_ADMIN_USE_BOE)
        }
    }


    /**
     * 管理后台开关打到PPE环境
     */
    override fun getAdminUsePPE(): Boolean {
        if (!isDebug()) {
            return false
        }
        return hasEnvFlag(FLAG_ADMIN_USE_PPE)
    }

    /**
     * 管理后台存储打到PPE环境的标记
     * @param startAction PPE开关切换开始回调
     * @param endAction PPE开关切换完成回调
     */
    override fun saveAdminUsePPE(
        enabled: Boolean,
        startAction: (() -> Unit)?,
        endAction: (() -> Unit)?
    ) {
        if (!isDebug()) {
            return
        }
        startAction?.let {
            clearDirData()
            it()
        }

        if (enabled) {
            addEnvFlag(FLAG_ADMIN_USE_PPE)
        } else {
            removeEnvFlag(FLAG_ADMIN_USE_PPE)
        }

        endAction?.let {
            it()
        }
    }

    /**
     * 管理后台PPE环境域名
     */
    override fun getAdminPPEHeader(): String {
        val sharedPreferences = AppConfigDelegate.context.getSharedPreferences(
            SP_GROUP, Context.MODE_PRIVATE
        )
        // Unlike the BOE header, an unset PPE header falls back to a fixed non-empty default.
        val ppeHeader = sharedPreferences.getString(SP_ADMIN_PPE_HEADER, "ppe_ggl0")
        return ppeHeader ?: "ppe_ggl0"
    }

    /**
     * 管理后台印存PPE环境域名
     */
    override fun saveAdminPPEHeader(header: String) {
        val sharedPreferences = AppConfigDelegate.context.getSharedPreferences(
            SP_GROUP, Context.MODE_PRIVATE
        )
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        sharedPreferences.edit().putString(SP_ADMIN_PPE_HEADER, header).apply()
    }
}
