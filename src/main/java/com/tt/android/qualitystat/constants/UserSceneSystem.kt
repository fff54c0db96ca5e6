/*
 * System scenes for App, Page and Event. Each reports main scene "System" and the constant name as
 * sub scene.
 */
package com.tt.android.qualitystat.constants

import sdk.util.common.report.scene.DownloadStatusHelper
import sdk.quality.stat.api.scene.SceneInfo

enum class UserSceneSystem : SceneInfo {
    //系统->APP
    App,

    //系统->页面
    Page,

    //系统->事件
    Event;

    override fun getMainScene(): String = "System"

    override fun getSubScene(): String = name
    val scene: String
        get() = DownloadStatusHelper.formatScene(this)
}
