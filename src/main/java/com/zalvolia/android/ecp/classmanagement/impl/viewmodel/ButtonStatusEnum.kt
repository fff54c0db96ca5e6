package com.zalvolia.android.ecp.classmanagement.impl.viewmodel

/**
 * @param desc: 按钮可点击状态
 */
enum class ButtonStatusEnum {
    /**
     * @param desc: 禁用状态
     */
    DISABLE,

    /**
     * @param desc: 可点击状态
     */
    NORMAL
}
