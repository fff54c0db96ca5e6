/*
 * Search scenes for the middle page and the result page. Each reports main scene "Search" and its
 * name as sub scene.
 */
package com.tt.android.qualitystat.constants

import sdk.util.common.report.scene.DownloadStatusHelper
import sdk.quality.stat.api.scene.SceneInfo

enum class UserSceneSearch : SceneInfo {
    //搜索->搜索中间页
    MiddlePage,

    //搜索->搜索结果页
    ResultPage;

    override fun getMainScene(): String = "Search"

    override fun getSubScene(): String = name
    val scene: String
        get() = DownloadStatusHelper.formatScene(this)
}
