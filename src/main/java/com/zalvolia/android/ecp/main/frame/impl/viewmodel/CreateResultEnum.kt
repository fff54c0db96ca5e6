/*
 * Progress states that CreatePersonalVersionViewModel publishes through result.
 */
package com.zalvolia.android.ecp.main.frame.impl.viewmodel

enum class CreateResultEnum {
    Loading,
    Success,
    Fail
}
