/*
 * User group scenes with main scene "User" and the constant name as sub scene, so All reports
 * "User" and "All".
 */
package com.tt.android.qualitystat.constants

import sdk.util.common.report.scene.DownloadStatusHelper
import sdk.quality.stat.api.scene.SceneInfo

enum class UserSceneUser : SceneInfo {
    //用户->小视频用户群
    ShortVideo,

    //用户->全部用户群
    All;

    override fun getMainScene(): String = "User"

    override fun getSubScene(): String = name
    val scene: String
        get() = DownloadStatusHelper.formatScene(this)
}
