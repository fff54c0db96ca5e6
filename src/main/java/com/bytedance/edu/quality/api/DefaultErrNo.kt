/*
 * Gives a single fallback ErrorInfo, number -99, meaning unknown error.
 */
package com.bytedance.edu.quality.api

import app.tracker.api.ErrorInfo

enum class DefaultErrNo (override val errNo: Int, override val errTips: String): ErrorInfo{
    ERR_UNKNOWN(-99,"未知错误");
}
