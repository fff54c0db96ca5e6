/*
 * Adds a loading state beside the disabled and enabled button states.
 */
package com.zalvolia.android.ecp.login.viewmodel

/**
 * 下一步按钮三种状态
 */
enum class NextStepStatus {
    DISABLE, NORMAL, LOADING
}
