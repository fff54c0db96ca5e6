package com.zalvolia.android.ecp.login.viewmodel

/**
 * 登录结果
 */
enum class VerifyLoginResultEnum {
    // 登录成功
    SUCCESS,
    // 由于验证码错误导致的失败
    FAIL_FOR_ERROR_CODE,
    // 由于其他原因导致的失败
    FAIL_FOR_OTHER_REASON
}
