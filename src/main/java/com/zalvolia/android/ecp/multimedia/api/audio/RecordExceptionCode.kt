/*
 * Reasons a recording can fail: too short, too long, or another error.
 */
package com.zalvolia.android.ecp.multimedia.api.audio

enum class RecordExceptionCode {
    ERROR_TOO_SHORT,
    ERROR_TOO_LONG,
    ERROR_EXCEPTION
    //可以根据需求添加异常类
}
