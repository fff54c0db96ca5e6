/*
 * Serializable value describing where a list should scroll back to, with -1 marking an unset index
 * or position.
 */
package com.zalvolia.android.ecp.im.impl.conversation.ext

import java.io.Serializable

data class ScrollPosition(
    val msgIndex: Long = -1,
    val position: Int = -1, // 要滑动到的recyclerView position
    val offset: Int = 0 // LinearLayoutManager.scrollToPositionWithOffset方法中的偏移量
) : Serializable
