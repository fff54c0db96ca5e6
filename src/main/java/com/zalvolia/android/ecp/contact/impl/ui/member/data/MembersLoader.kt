/*
 * Defines the two suspend loads each member view implements against a repository handed in per
 * call; being Parcelable, a subclass is restored through its own CREATOR.
 */
package com.zalvolia.android.ecp.contact.impl.ui.member.data

import android.os.Parcelable

import com.zalvolia.android.ecp.contact.impl.data.source.InstitutionRepository

import contact.ui.state.source.MembersSource
import contact.ui.state.source.MembersSourceItem

abstract class MembersLoader : Parcelable {

    /**
     * 加载数据
     */
    abstract suspend fun loadMembers(repository: InstitutionRepository): List<MembersSourceItem>

    /**
     * 加载过滤选项
     */
    abstract suspend fun loadFilters(repository: InstitutionRepository): List<MembersSource>
}
