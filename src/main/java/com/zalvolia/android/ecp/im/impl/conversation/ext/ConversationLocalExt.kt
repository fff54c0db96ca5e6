package com.zalvolia.android.ecp.im.impl.conversation.ext

import java.io.Serializable

/**
 * 创建会话本地拓展字段
 *
 */
data class ConversationLocalExt(
    val lastScrollPosition: ScrollPosition = ScrollPosition()
) : Serializable
