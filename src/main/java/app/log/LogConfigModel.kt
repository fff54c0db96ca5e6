/*
 * Carries log settings with defaults: debug on, 40 MB for the whole directory, 2 MB per file, and
 * feedback and custom-exception uploads limited to one every two hours.
 */
package app.log

data class LogConfigModel(
    /**
     * 是否调试模式
     */
    val isDebug: Boolean = true,
    /**
     * 日志文件存放目录
     */
    val logDirPath: String = "",
    /**
     * 日志文件的总大小,默认最大40MB
     */
    val maxDirSize: Int = 40 * 1024 * 1024,
    /**
     * 日志存储的单个文件大小 默认2m
     */
    val perSize: Int = 2 * 1024 * 1024,
    /**
     * 限制用户反馈的频率，默认两个小时上报一次
     */
    val uploadUserFeedbackLimitHour: Int = 2,
    /**
     * 限制自定义异常上报的频率，默认两个小时上报一次
     */
    val uploadCustomExceptionLimitHour: Int = 2,

    val openOffloadMainThreadWrite: Boolean = true

)
