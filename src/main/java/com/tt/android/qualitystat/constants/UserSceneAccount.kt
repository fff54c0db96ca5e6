/*
 * Account scenes for quality reporting. Each constant reports main scene "Account" and its own
 * name as sub scene.
 */
package com.tt.android.qualitystat.constants

import sdk.util.common.report.scene.DownloadStatusHelper
import sdk.quality.stat.api.scene.SceneInfo

enum class UserSceneAccount : SceneInfo {
    //账号->注册
    Register,

    //账号->登录
    Login,

    //账号->登出
    Logout;

    override fun getMainScene(): String = "Account"

    override fun getSubScene(): String = name

    /**
     * Recomputed on each read by passing this constant to DownloadStatusHelper.formatScene.
     */
    val scene: String
        get() = DownloadStatusHelper.formatScene(this)
}
