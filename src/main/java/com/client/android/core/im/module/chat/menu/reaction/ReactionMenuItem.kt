package com.client.android.core.im.module.chat.menu.reaction

/**
 * One entry of the reaction panel's menu: its title, icon and the action it carries in data.
 */
class ReactionMenuItem(
    @JvmField val title: String?,
    @JvmField val iconRes: Int,
    @JvmField val data: Any
)
