/*
 * Loads the interest classes and their filter path from the repository; the loader itself carries
 * no fields.
 */
package com.zalvolia.android.ecp.contact.impl.ui.member.data

import android.os.Parcel
import android.os.Parcelable

import com.zalvolia.android.ecp.contact.impl.data.source.InstitutionRepository

import contact.ui.state.source.MembersSource
import app.contact.model.item.ClassEntry

class InterestClassEntryMembersLoader : MembersLoader() {

    override suspend fun loadMembers(repository: InstitutionRepository): List<ClassEntry> {
        return repository.getInterestClasses()
    }

    override suspend fun loadFilters(repository: InstitutionRepository): List<MembersSource> {
        return repository.getInterestClassPath()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1) // 为了可以有值
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InterestClassEntryMembersLoader> {
            override fun createFromParcel(parcel: Parcel): InterestClassEntryMembersLoader {
                // Consumes the placeholder int written by writeToParcel so the parcel position
                // stays in step with the write side; the two must be changed together, or later
                // reads from the same Parcel would start at the wrong offset.
                parcel.readInt()
                return InterestClassEntryMembersLoader()
            }

            override fun newArray(size: Int) = arrayOfNulls<InterestClassEntryMembersLoader?>(size)
        }
    }
}
