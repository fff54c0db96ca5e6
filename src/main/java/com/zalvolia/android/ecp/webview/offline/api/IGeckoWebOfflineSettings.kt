package com.zalvolia.android.ecp.webview.offline.api

import com.bytedance.news.common.service.manager.IService

import webview.offline.datasource.OfflineDataSourceConstants

/**
 * Obtained through the service lookup. GeckoWebOfflineSettingsDel is the static entry point that
 * forwards every call to it.
 */
interface IGeckoWebOfflineSettings :IService{
    /**
     * 开启 debug
     */
    fun enableDebug()

    /**
     * 设置是否开启 Gecko 功能
     * @param enabled
     */
    fun setGeckoEnable(enabled:Boolean)
    /**
     * 是否开启 Gecko 功能
     * @return Boolean
     */
    fun isGeckoEnable():Boolean

    /**
     * 清除 Gecko 配置
     *
     * @param bizType 业务类型
     */
    fun clearConfig(bizType:String)

    /**
     * 统一设置 Gecko 配置
     *
     * @param bizType 业务类型
     * @param config 配置
     */
    fun setConfig(bizType:String, config: OfflineDataSourceConstants)

    /**
     * 在现有配置后面继续添加 Gecko 配置
     *
     * @param bizType 业务类型
     * @param config 配置
     */
    fun appendConfigAtBehind(bizType:String, config:OfflineDataSourceConstants)

    /**
     * 在现有配置前面添加 Gecko 配置
     *
     * @param bizType 业务类型
     * @param config 配置
     */
    fun appendConfigAtFront(bizType:String, config: OfflineDataSourceConstants)


    /**
     * Returns the Gecko root directory as a path string.
     */
    fun getGeckoRootDir():String

    /**
     * 更新 gecko 配置
     */
    fun refreshGecko()
}
