/*
 * Two-state flag for whether a confirm button can be tapped.
 */
package com.zalvolia.android.ecp.im.impl.classgroup.viewmodel

enum class ConfirmButtonStatusEnum {
    Disable, // 不可点击
    Enable // 可点击
}
