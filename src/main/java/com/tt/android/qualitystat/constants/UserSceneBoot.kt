/*
 * Single boot scene with main scene "Boot" and sub scene taken from the constant name, so
 * Coldstart reports "Boot" and "Coldstart".
 */
package com.tt.android.qualitystat.constants

import sdk.util.common.report.scene.DownloadStatusHelper
import sdk.quality.stat.api.scene.SceneInfo

enum class UserSceneBoot : SceneInfo {
    //启动->冷启动
    Coldstart;

    override fun getMainScene(): String = "Boot"

    override fun getSubScene(): String = name
    val scene: String
        get() = DownloadStatusHelper.formatScene(this)
}
