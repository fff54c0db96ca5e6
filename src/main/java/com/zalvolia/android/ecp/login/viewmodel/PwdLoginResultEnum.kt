package com.zalvolia.android.ecp.login.viewmodel

/**
 * 登录结果
 */
enum class PwdLoginResultEnum {
    // 登录成功
    SUCCESS,
    // 由于账号密码错误导致失败
    FAIL_FOR_ERROR_PWD,
    // 由于其它原因导致的失败
    FAIL_FOR_OTHER_REASON,
}
