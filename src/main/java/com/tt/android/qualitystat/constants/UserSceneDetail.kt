/*
 * Detail page scenes for quality reporting. Every constant gives main scene "Detail" and its own
 * name as sub scene.
 */
package com.tt.android.qualitystat.constants

import sdk.util.common.report.scene.DownloadStatusHelper
import sdk.quality.stat.api.scene.SceneInfo

enum class UserSceneDetail : SceneInfo {
    //详情页->广告
    AD,

    //详情页->文章
    Article,

    //详情页->课程
    Learning,

    //详情页->问答列表
    WendaList,

    //详情页->问答
    Wenda,

    //详情页->视频
    Video,

    //详情页->小视频
    ShortVideo,

    //详情页->搜索结果
    SearchResult,

    //详情页->点评
    Comment,

    UGCList,

    UGC,

    Thumb,

    //详情页->用户主页
    UserProfile,

    //详情页->浏览器
    Browser,

    //详情页->通用
    Other;

    override fun getMainScene(): String = "Detail"

    /**
     * Uses the declared name, so renaming a constant changes the reported sub scene; for example,
     * WendaList reports "WendaList".
     */
    override fun getSubScene(): String = name
    /**
     * Not cached; recomputed on each access via DownloadStatusHelper.formatScene.
     */
    val scene: String
        get() = DownloadStatusHelper.formatScene(this)
}
