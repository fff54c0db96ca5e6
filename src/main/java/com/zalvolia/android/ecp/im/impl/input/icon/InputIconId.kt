/*
 * Integer ids for input-bar icons; IconPanelView compares InputIconBean.iconId with these values
 * to choose tint, selection and disabled behaviour.
 */
package com.zalvolia.android.ecp.im.impl.input.icon

enum class InputIconId(val value: Int) {
    ICON_INPUT_ID_PLACEHOLDER(0),
    ICON_INPUT_ID_EMOJI(1),
    ICON_INPUT_ID_AT(2),
    ICON_INPUT_ID_AUDIO(3),
    ICON_INPUT_ID_IMAGE(4),
    ICON_INPUT_ID_SEND(5),
    ICON_INPUT_ID_MORE(6),
    ICON_INPUT_ID_FILE(7),
    ICON_INPUT_ID_VOICE(8),
    ICON_INPUT_ID_VIDEO(9),
    ICON_INPUT_ID_ONLINE_CLASSROOM(10)
}
