/*
 * Same three values as NextStepStatus, but a distinct type, so the two cannot be interchanged.
 */
package com.zalvolia.android.ecp.login.viewmodel

/**
 * 下一步按钮三种状态
 */
enum class PwdButtonStatus {
    DISABLE, NORMAL, LOADING
}
