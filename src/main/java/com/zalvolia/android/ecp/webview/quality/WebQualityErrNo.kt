/*
 * Pairs each web-quality error kind with a numeric code and a tip string, exposed read-only
 * through errNo and errTips.
 */
package com.zalvolia.android.ecp.webview.quality

enum class WebQualityErrNo(private val code:Int,private val tips:String) {
    NETWORK_NOT_AVAILABLE(5, "网络没有连接"),
    NETWORK_ERROR(6, "网络连接超时或错误"),
    USER_ACTIVE_INTERRUPT(2, "用户主动退出-h5加载未完成用户退出"),
    OTHER_ERR(4, "其他错误"),
    RENDER_PROCESS_ERR(-99,"渲染进程异常");

    val errNo: Int
        get() = code
    val errTips: String
        get() = tips
}
