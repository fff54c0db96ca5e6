/*
 * Persists update-dialog state in a private store: how many times the dialog was shown, when it
 * was last triggered, the target version code and the tip text. Each value is a private
 * PrefValue-delegated property with a key and a default. The public get/set functions are the
 * access path. Target code and tips pass through the _internal properties, whose accessors consult
 * PatchProxy first, while the show count and timestamp use the delegated fields directly.
 */
package app.update.impl

import android.content.Context
import app.prefs.delegate.TypeDelegationPrefs
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.store.api.StoreFactoryDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult

internal object UpdatePreferences : TypeDelegationPrefs(StoreFactoryDelegator.getStore("ecp_update_module_prefs", Context.MODE_PRIVATE)) {

    // 显示次数按当前版本号区分
    private var updateDialogShowCount by PrefValue("pref_update_key_show_count_${AppConfigDelegate.versionCode}", 0)

    private var latestShowUpdateTimestamp by PrefValue("pref_update_key_latest_show_timestamp", 0L)

    private var targetUpdateVersionCode by PrefValue("pref_update_key_target_version_code", 0)

    private var updateTips by PrefValue("pref_update_key_update_tips", "")

    val updateDialogShowCount_internal: Int
        get() {
            // When PatchProxy reports supported, its result is cast to Int and returned instead of
            // the stored value. A non-Int result would throw ClassCastException.
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 16390)
            if (result.isSupported) {
                return result.result as Int
            }
            return updateDialogShowCount
        }

    var targetUpdateVersionCode_internal: Int
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 16395)
            if (result.isSupported) {
                return result.result as Int
            }
            return targetUpdateVersionCode
        }
        set(value) {
            // A supported result drops the write, leaving the stored code unchanged.
            if (PatchProxy.proxy(arrayOf<Any>(value), this, null, false, 16394).isSupported) {
                return
            }
            targetUpdateVersionCode = value
        }

    var updateTips_internal: String
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 16392)
            if (result.isSupported) {
                return result.result as String
            }
            return updateTips
        }
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, null, false, 16389).isSupported) {
                return
            }
            updateTips = value
        }

    /**
     * The JVM name keeps this function apart from the generated getter of the private
     * updateDialogShowCount property, which would have the same signature. Java callers see it as
     * readUpdateDialogShowCount.
     */
    @JvmName("readUpdateDialogShowCount")
    fun getUpdateDialogShowCount(): Int = updateDialogShowCount

    @JvmName("putUpdateDialogShowCount")
    fun setUpdateDialogShowCount(count: Int) {
        updateDialogShowCount = count
    }

    /**
     * The timestamp has no PatchProxy check and needs no JvmName, because its property name
     * differs from these function names.
     */
    fun getUpdateDialogTriggerTimestamp(): Long = latestShowUpdateTimestamp

    fun setUpdateDialogTriggerTimestamp(timestamp: Long) {
        latestShowUpdateTimestamp = timestamp
    }

    @JvmName("readTargetUpdateVersionCode")
    fun getTargetUpdateVersionCode(): Int = targetUpdateVersionCode_internal

    @JvmName("putTargetUpdateVersionCode")
    fun setTargetUpdateVersionCode(versionCode: Int) {
        targetUpdateVersionCode_internal = versionCode
    }

    @JvmName("readUpdateTips")
    fun getUpdateTips(): String = updateTips_internal

    @JvmName("putUpdateTips")
    fun setUpdateTips(tips: String) {
        updateTips_internal = tips
    }
}
