/*
 * Xigua channel scenes. Each reports main scene "XiguaChannel" and its constant name, such as
 * "Feed", as sub scene.
 */
package com.tt.android.qualitystat.constants

import sdk.util.common.report.scene.DownloadStatusHelper
import sdk.quality.stat.api.scene.SceneInfo

enum class UserSceneXiguaChannel : SceneInfo {
    //西瓜频道->首页
    Feed,

    //西瓜频道->关注
    Interest,

    Other;

    override fun getMainScene(): String = "XiguaChannel"

    /**
     * Tied to the declared names, so renaming a constant changes what is reported.
     */
    override fun getSubScene(): String = name
    val scene: String
        get() = DownloadStatusHelper.formatScene(this)
}
