/*
 * Two-state enabled flag for a button, emitted by PersonalSettingViewModel.
 */
package com.zalvolia.android.ecp.login.viewmodel

enum class ButtonStatusEnum {
    Disable, Enable
}
