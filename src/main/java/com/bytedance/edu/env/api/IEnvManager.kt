package com.bytedance.edu.env.api

import com.bytedance.news.common.service.manager.IService

/**
 * In EnvManager, a non-null startAction makes either save method wipe app data before switching;
 * pass null to switch without wiping.
 */
interface IEnvManager : IService {

    /**
     * 管理后台开关打到线上
     */
    fun getAdminUseProduct(): Boolean

    /**
     * 管理后台开关打到BOE环境
     */
    fun getAdminUseBoe(): Boolean

    /**
     * 管理后台存储打到BOE环境的标记
     * @param startAction BOE开关切换开始回调
     * @param endAction BOE开关切换完成回调
     */
    fun saveAdminUseBoe(enabled: Boolean, startAction: (() -> Unit)?, endAction: (() -> Unit)?)

    /**
     * 管理后台BOE环境域名
     */
    fun getAdminBoeHeader(): String

    /**
     * 管理后台印存BOE环境域名
     */
    fun saveAdminBoeHeader(header: String)

    /**
     * 管理后台开关打到PPE环境
     */
    fun getAdminUsePPE(): Boolean

    /**
     * 管理后台存储打到PPE环境的标记
     * @param startAction PPE开关切换开始回调
     * @param endAction PPE开关切换完成回调
     */
    fun saveAdminUsePPE(enabled: Boolean, startAction: (() -> Unit)?, endAction: (() -> Unit)?)

    /**
     * 管理后台PPE环境域名
     */
    fun getAdminPPEHeader(): String

    /**
     * 管理后台印存PPE环境域名
     */
    fun saveAdminPPEHeader(header: String)
}
