/*
 * Main channel scenes for quality reporting. Each constant reports main scene "MainChannel" and
 * its name as sub scene.
 */
package com.tt.android.qualitystat.constants

import sdk.util.common.report.scene.DownloadStatusHelper
import sdk.quality.stat.api.scene.SceneInfo

enum class UserSceneMainChannel : SceneInfo {
    //主态->首页
    Feed,

    //主态->关注
    Interest,

    //主态->同城
    Local,

    //主态->问答
    Wenda,

    //主态->体育
    Sports,

    Other;

    override fun getMainScene(): String = "MainChannel"

    /**
     * The sub scene is the enum name; for example, Sports gives "Sports".
     */
    override fun getSubScene(): String = name
    val scene: String
        get() = DownloadStatusHelper.formatScene(this)
}
