package com.zalvolia.android.ecp.im.impl.input.panel

/***
 * 输入框下方面板的类型
 */
enum class PanelType {
    // 无面板
    NONE,

    // 表情面板
    EMOJI,

    // 录音面板
    AUDIO,

    // 图片面板
    IMAGE,

    // 更多面板
    MORE,

    // 虚拟键盘
    SOFT_KEYBOARD
}
