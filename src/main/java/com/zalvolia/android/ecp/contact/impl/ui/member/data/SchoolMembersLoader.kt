/*
 * Builds a school's top-level listing: its campuses followed by at most one entry grouping all
 * interest classes, with the school path as filters.
 */
package com.zalvolia.android.ecp.contact.impl.ui.member.data

import android.os.Parcel
import android.os.Parcelable

import com.zalvolia.android.ecp.contact.impl.data.source.InstitutionRepository

import app.contact.model.item.InterestClassEntry
import contact.ui.state.source.MembersSource
import contact.ui.state.source.MembersSourceItem

class SchoolMembersLoader(val schoolId: Long) : MembersLoader() {

    override suspend fun loadMembers(repository: InstitutionRepository): List<MembersSourceItem> {
        val content = ArrayList<MembersSourceItem>()
        content.addAll(repository.getSchoolCampuses())
        val interest = repository.getInterestClasses()
        // The grouping entry is added only when interest classes exist, e.g. 3 campuses and 5
        // classes give 4 items, while 3 campuses and no classes give 3.
        if (interest.isNotEmpty()) {
            // The entry takes its id from the repository's orgId, not from schoolId.
            content.add(InterestClassEntry(repository.orgId, interest))
        }
        return content
    }

    override suspend fun loadFilters(repository: InstitutionRepository): List<MembersSource> = repository.getSchoolPath()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(schoolId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SchoolMembersLoader> {
            override fun createFromParcel(parcel: Parcel) = SchoolMembersLoader(parcel.readLong())

            override fun newArray(size: Int) = arrayOfNulls<SchoolMembersLoader?>(size)
        }
    }
}
