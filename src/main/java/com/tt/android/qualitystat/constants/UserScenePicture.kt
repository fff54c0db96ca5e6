/*
 * Picture scene with one constant, Load. It reports main scene "Picture", sub scene "Load", and a
 * scene string built by DownloadStatusHelper.formatScene.
 */
package com.tt.android.qualitystat.constants

import sdk.util.common.report.scene.DownloadStatusHelper
import sdk.quality.stat.api.scene.SceneInfo

enum class UserScenePicture : SceneInfo {
    //图片->加载
    Load;

    override fun getMainScene(): String = "Picture"

    override fun getSubScene(): String = name
    val scene: String
        get() = DownloadStatusHelper.formatScene(this)
}
