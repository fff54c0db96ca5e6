/*
 * Loads the class types of one grade as members, and returns the repository's grade path as filter
 * sources. The loader is parcelable through its one `gradeId` field, which `writeToParcel` writes
 * as a long and `CREATOR` reads back.
 */
package com.zalvolia.android.ecp.contact.impl.ui.member.data

import android.os.Parcel
import android.os.Parcelable
import app.contact.model.item.ClassTypeEntry
import com.zalvolia.android.ecp.contact.impl.data.source.InstitutionRepository
import contact.ui.state.source.MembersSource

internal class GradeMembersLoader(val gradeId: Long) : MembersLoader() {
    override suspend fun loadMembers(repository: InstitutionRepository): List<ClassTypeEntry> {
        return repository.getClassTypesOfGrade(gradeId)
    }

    override suspend fun loadFilters(repository: InstitutionRepository): List<MembersSource> {
        return repository.getGradePath(gradeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // It must stay in step with the single `readLong` in `createFromParcel`.
        parcel.writeLong(gradeId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GradeMembersLoader> {
            override fun createFromParcel(parcel: Parcel): GradeMembersLoader {
                return GradeMembersLoader(parcel.readLong())
            }

            override fun newArray(size: Int): Array<GradeMembersLoader?> = arrayOfNulls(size)
        }
    }
}
