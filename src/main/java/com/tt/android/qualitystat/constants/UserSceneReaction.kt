/*
 * Reaction scenes for quality reporting. Each pairs main scene "Reaction" with its constant name
 * as sub scene, such as "Digg" or "Follow".
 */
package com.tt.android.qualitystat.constants

import sdk.util.common.report.scene.DownloadStatusHelper
import sdk.quality.stat.api.scene.SceneInfo

enum class UserSceneReaction : SceneInfo {
    //反应->点赞
    Digg,

    //反应->收藏
    Repin,

    //反应->关注
    Follow;

    override fun getMainScene(): String = "Reaction"

    override fun getSubScene(): String = name
    val scene: String
        get() = DownloadStatusHelper.formatScene(this)
}
