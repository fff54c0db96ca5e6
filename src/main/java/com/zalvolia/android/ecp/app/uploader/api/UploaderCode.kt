/*
 * Integer result codes for upload operations. Success is 0 and every failure code is negative.
 */
package com.zalvolia.android.ecp.app.uploader.api

enum class UploaderCode(val code: Int) {

    Success(0),
    UnknownError(-1),
    GetTokenError(-11000),//获取tos token失败
    GetEmptyToken(-11001),//获取到的token为空
    UploadFailed(-11100),//文件上传失败
    StartTaskError(-11110),//启动任务失败
}
