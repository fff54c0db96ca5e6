/*
 * Decides when an optional update prompt may appear again, using a show count and last-shown
 * timestamp kept in UpdatePreferences. recordShowUpdate writes both after a dialog is shown, and
 * shouldUpdateNow reads them through getCurrentShowUpdateInterval, so each recorded showing
 * doubles the wait up to a cap. The target version code and tips are stored and read back through
 * the same preferences.
 */
package com.zalvolia.android.ecp.update.impl

import app.update.impl.UpdatePreferences
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.update.api.IUpdateStrategy
import kotlin.math.pow

/**
 * 升级相关策略配置
 */
class UpdateStrategyImpl : IUpdateStrategy {
    companion object {
        const val TAG = "UpdateStrategyImpl"
        /**
         * One day in milliseconds, 86,400,000; this is the unit that the backoff interval
         * multiplies.
         */
        const val BASE_MIN_SHOW_UPDATE_TIME = 24 * 3600 * 1000L
    }

    /**
     * 是否能立即升级（可用于功能开关）
     */
    override fun shouldUpdateNow(
        isForceUpdate: Boolean,
        isClientStrategyEnable: Boolean
    ): Boolean {
        LogDelegator.i(
            TAG,
            "shouldUpdateNow isForceUpdate $isForceUpdate, isClientStrategyEnable $isClientStrategyEnable"
        )
        // A forced update or a disabled client strategy skips the timing check entirely.
        if (isForceUpdate) {
            return true
        }
        //客户端版本升级策略开关
        if (!isClientStrategyEnable) {
            return true
        }
        val now = System.currentTimeMillis()
        val timeInterval = now - UpdatePreferences.getUpdateDialogTriggerTimestamp()
        val currentInterval = getCurrentShowUpdateInterval()
        LogDelegator.i(
            TAG,
            "show update timeInterval:$timeInterval,current show update interval:$currentInterval"
        )
        // The comparison is strictly greater: with a show count of 2 the wait is 345,600,000 ms,
        // so exactly four days after the last dialog this still returns false.
        return timeInterval > currentInterval
    }

    /**
     * 记录弹dialog的动作
     */
    override fun recordShowUpdate() {
        // Both values must be written here: the count sets the next interval, and the timestamp is
        // the point that interval is measured from.
        val updateCount = UpdatePreferences.getUpdateDialogShowCount() + 1
        UpdatePreferences.setUpdateDialogShowCount(updateCount)
        UpdatePreferences.setUpdateDialogTriggerTimestamp(System.currentTimeMillis())
    }

    /**
     * 保存当前需要更新的tips和version code
     * 当需要升级时，设置担保对应的tips和version code
     * @param versionCode version
     * @param tips tips
     */
    override fun saveAppTipsAndVersionForUpdate(
        versionCode: Int,
        tips: String
    ) {
        UpdatePreferences.setTargetUpdateVersionCode(versionCode)
        UpdatePreferences.setUpdateTips(tips)
    }

    /**
     * 获取需要更新的app version
     */
    override fun getAppUpdateTargetVersion(): Int {
        return UpdatePreferences.getTargetUpdateVersionCode()
    }

    /**
     * 获取需要更新的app tips
     */
    override fun getAppUpdateTips(): String {
        return UpdatePreferences.getUpdateTips()
    }

    /**
     * 非强制升级时，根据弹框次数动态更改下次弹框的间隔时长
     * 基准为1天，弹框n次后间隔为2^n天，
     * 封顶间隔时长为16天；未弹过框时间隔为0
     */
    private fun getCurrentShowUpdateInterval(): Long {
        val updateCount = UpdatePreferences.getUpdateDialogShowCount()
        // The exponent stops at 4, so a count of 7 gives 86,400,000 × 16 = 1,382,400,000 ms.
        return if (updateCount <= 0) 0L
        else BASE_MIN_SHOW_UPDATE_TIME * 2.0.pow(if (updateCount > 4) 4 else updateCount).toLong()
    }
}
