/*
 * Outcome of a frame pull, emitted into frameResult by pullMainFrameByVisitor.
 */
package com.zalvolia.android.ecp.login.viewmodel

/**
 * 拉取主框架接口结果
 */
enum class PullFrameResultEnum {
    Success, Fail
}
