/*
 * Immutable settings record whose defaults are 41943040 for maxDirSize, 2097152 for perSize, 2 for
 * both hour limits, and true for openOffloadMainThreadWrite; @Keep stops code shrinking from
 * removing it.
 */
package com.bytedance.edu.log.api

import androidx.annotation.Keep

@Keep
data class ALogModel(
    val maxDirSize: Int = 40 * 1024 * 1024,
    val perSize: Int = 2 * 1024 * 1024,
    val uploadUserFeedbackLimitHour: Int = 2,
    val uploadCustomExceptionLimitHour: Int = 2,
    val openOffloadMainThreadWrite: Boolean = true
)
