package com.zalvolia.android.ecp.login.viewmodel

// 发送验证码按钮的状态
enum class SendVerifyCodeStatus {
    // 未发送
    UNSENT,
    // 发送后，开始倒计时
    COUNT_DOWN
}
