/*
 * Immutable notice list arguments; only announcementQueryType has no default and must always be
 * given.
 */
package com.zalvolia.android.ecp.notice.impl.vm

import java.io.Serializable

data class NoticeArgs(
    val isSearchMode: Boolean = false,    // 是否为搜索模式
    val orgType: Int? = null,             // 组织类型
    val announcementQueryType: Int,       // 公告类型
    val isFullTab: Boolean = true,        // 是否全量tab
    val orgTypeList: List<Int>? = null    // 组织类型列表
) : Serializable
