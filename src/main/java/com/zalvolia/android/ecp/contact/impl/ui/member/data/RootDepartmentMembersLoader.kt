/*
 * Lists a department's contents by concatenating three repository lookups, and gives the root
 * department's path as filters; departmentId is the only state and is what gets parcelled.
 */
package com.zalvolia.android.ecp.contact.impl.ui.member.data

import android.os.Parcel
import android.os.Parcelable

import com.zalvolia.android.ecp.contact.impl.data.source.InstitutionRepository

import contact.ui.state.source.MembersSource
import contact.ui.state.source.MembersSourceItem

class RootDepartmentMembersLoader(val departmentId: Long) : MembersLoader() {

    /**
     * Order of the result is sub-departments of departmentId, then root department users, then
     * users of departmentId; addAll keeps each call's order and does no de-duplication, so lists
     * of 2, 3 and 4 give 9 items.
     */
    override suspend fun loadMembers(repository: InstitutionRepository): List<MembersSourceItem> {
        val content = ArrayList<MembersSourceItem>()
        content.addAll(repository.getSubDepartments(departmentId))
        content.addAll(repository.getRootDepartmentUsers())
        content.addAll(repository.getDepartmentUsers(departmentId))
        return content
    }

    override suspend fun loadFilters(repository: InstitutionRepository): List<MembersSource> {
        return repository.getRootDepartmentPath()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(departmentId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RootDepartmentMembersLoader> {
            override fun createFromParcel(parcel: Parcel) =
                RootDepartmentMembersLoader(parcel.readLong())

            override fun newArray(size: Int) = arrayOfNulls<RootDepartmentMembersLoader?>(size)
        }
    }
}
