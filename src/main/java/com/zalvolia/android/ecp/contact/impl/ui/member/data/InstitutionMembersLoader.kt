/*
 * Loads the member list of one organization by its id and builds a one-entry filter path naming
 * that organization, taken from the current user's organization list. The repository is passed in
 * on each call, so the loader holds only orgId, which is also the sole value written to and read
 * back from a Parcel.
 */
package com.zalvolia.android.ecp.contact.impl.ui.member.data

import android.os.Parcel
import android.os.Parcelable

import com.zalvolia.android.ecp.contact.impl.data.source.InstitutionRepository
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

import contact.ui.state.source.InstitutionMembersSource
import contact.ui.state.source.MembersSource
import contact.ui.state.source.MembersSourceItem

class InstitutionMembersLoader(val orgId: Long) : MembersLoader() {

    override suspend fun loadMembers(repository: InstitutionRepository): List<MembersSourceItem> {
        return repository.getInstitutionContent(orgId)
    }

    override suspend fun loadFilters(repository: InstitutionRepository): List<MembersSource> {
        // The current user's organization with this id is the only path entry
        val org = UserInfoDelegate.currentSelfUserInfo()?.sortedOrgList?.firstOrNull { it.orgID == orgId }
            ?: return emptyList()
        // Reached only when user info exists and an organization matches; with no match the path
        // is empty rather than falling back.
        return listOf(InstitutionMembersSource(orgId, org.orgName))
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(orgId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InstitutionMembersLoader> {
            override fun createFromParcel(parcel: Parcel) = InstitutionMembersLoader(parcel.readLong())

            override fun newArray(size: Int) = arrayOfNulls<InstitutionMembersLoader?>(size)
        }
    }
}
