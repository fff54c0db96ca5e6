/*
 * Publishing scenes. Each constant reports main scene "Publish" and its name as sub scene.
 */
package com.tt.android.qualitystat.constants

import sdk.util.common.report.scene.DownloadStatusHelper
import sdk.quality.stat.api.scene.SceneInfo

enum class UserScenePublish : SceneInfo {
    //发表->文章
    Post,

    //发表->小视频
    ShortVideo,

    //发表->视频
    Video,

    //发表->问答
    Question,

    //发表->评论
    Comment;

    override fun getMainScene(): String = "Publish"

    override fun getSubScene(): String = name
    /**
     * Not cached; each read calls DownloadStatusHelper.formatScene with this constant.
     */
    val scene: String
        get() = DownloadStatusHelper.formatScene(this)
}
