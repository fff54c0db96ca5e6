/*
 * Loads members for one campus: `loadMembers` returns the campus's grade-class sections, and
 * `loadFilters` returns the repository's campus path as filter sources. Only `campusId` is stored.
 * It is written to the parcel and read back by `CREATOR`, so the loader can cross process or state
 * boundaries and be rebuilt with the same campus.
 */
package com.zalvolia.android.ecp.contact.impl.ui.member.data

import android.os.Parcel
import android.os.Parcelable
import app.contact.model.item.GradeClassSection
import com.zalvolia.android.ecp.contact.impl.data.source.InstitutionRepository
import contact.ui.state.source.MembersSource

internal class CampusMembersLoader(val campusId: Long) : MembersLoader() {
    override suspend fun loadMembers(repository: InstitutionRepository): List<GradeClassSection> {
        return repository.getSectionsOfCampus(campusId)
    }

    override suspend fun loadFilters(repository: InstitutionRepository): List<MembersSource> {
        return repository.getCampusPath(campusId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // `createFromParcel` reads exactly one long, so this write must stay the only field
        // written.
        parcel.writeLong(campusId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CampusMembersLoader> {
            override fun createFromParcel(parcel: Parcel): CampusMembersLoader {
                return CampusMembersLoader(parcel.readLong())
            }

            override fun newArray(size: Int): Array<CampusMembersLoader?> = arrayOfNulls(size)
        }
    }
}
