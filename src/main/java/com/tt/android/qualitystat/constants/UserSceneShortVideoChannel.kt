/*
 * Short video channel scenes. Each constant reports main scene "ShortVideoChannel" and its own
 * name as sub scene.
 */
package com.tt.android.qualitystat.constants

import sdk.util.common.report.scene.DownloadStatusHelper
import sdk.quality.stat.api.scene.SceneInfo

enum class UserSceneShortVideoChannel : SceneInfo {
    //小视频频道->首页
    Feed,

    //小视频频道->关注
    Interest,

    Other;

    override fun getMainScene(): String = "ShortVideoChannel"

    override fun getSubScene(): String = name
    /**
     * Computed by DownloadStatusHelper.formatScene on each read.
     */
    val scene: String
        get() = DownloadStatusHelper.formatScene(this)
}
