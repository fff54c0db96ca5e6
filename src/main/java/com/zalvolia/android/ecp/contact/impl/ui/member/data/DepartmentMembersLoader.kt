/*
 * Loads the contents of one department as one mixed list, with its sub-departments first and then
 * its users, and returns the department's path as filter sources. Only `departmentId` is
 * parcelled, and `CREATOR` rebuilds the loader from it.
 */
package com.zalvolia.android.ecp.contact.impl.ui.member.data

import android.os.Parcel
import android.os.Parcelable
import com.zalvolia.android.ecp.contact.impl.data.source.InstitutionRepository
import contact.ui.state.source.MembersSource
import contact.ui.state.source.MembersSourceItem

class DepartmentMembersLoader(val departmentId: Long) : MembersLoader() {
    override suspend fun loadMembers(repository: InstitutionRepository): List<MembersSourceItem> {
        // Sub-departments are added before users, so in the returned list, for example, 2
        // sub-departments fill positions 0 and 1 and users follow. Either part may be empty.
        val results = mutableListOf<MembersSourceItem>()
        results.addAll(repository.getSubDepartments(departmentId))
        results.addAll(repository.getDepartmentUsers(departmentId))
        return results
    }

    override suspend fun loadFilters(repository: InstitutionRepository): List<MembersSource> {
        return repository.getDepartmentPath(departmentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is the only field written; `createFromParcel` reads the same single long back.
        parcel.writeLong(departmentId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DepartmentMembersLoader> {
            override fun createFromParcel(parcel: Parcel): DepartmentMembersLoader {
                return DepartmentMembersLoader(parcel.readLong())
            }

            override fun newArray(size: Int): Array<DepartmentMembersLoader?> = arrayOfNulls(size)
        }
    }
}
