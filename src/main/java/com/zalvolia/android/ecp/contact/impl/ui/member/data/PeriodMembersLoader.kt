/*
 * Loads the grades of one campus section, picked by campusId and periodValue, plus the matching
 * filter path; these two values are the whole saved state.
 */
package com.zalvolia.android.ecp.contact.impl.ui.member.data

import android.os.Parcel
import android.os.Parcelable

import com.zalvolia.android.ecp.contact.impl.data.source.InstitutionRepository

import app.contact.model.item.GradeEntry
import contact.ui.state.source.MembersSource

class PeriodMembersLoader(val campusId: Long, val periodValue: Int) :
    MembersLoader() {

    override suspend fun loadMembers(repository: InstitutionRepository): List<GradeEntry> {
        return repository.getGradesOfCampusSection(campusId, periodValue)
    }

    override suspend fun loadFilters(repository: InstitutionRepository): List<MembersSource> {
        return repository.getCampusSectionPath(campusId, periodValue)
    }

    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel: the long is written first, then the int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(campusId)
        dest.writeInt(periodValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PeriodMembersLoader> {
            // Kotlin evaluates arguments left to right, so readLong runs before readInt, mirroring
            // the write order above.
            override fun createFromParcel(parcel: Parcel) =
                PeriodMembersLoader(parcel.readLong(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<PeriodMembersLoader?>(size)
        }
    }
}
