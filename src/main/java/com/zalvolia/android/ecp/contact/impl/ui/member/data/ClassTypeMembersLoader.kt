/*
 * Loads the classes of one grade that have a given class type, together with the repository's
 * grade and class-type path as filter sources. Both constructor values are parcelled, the long
 * first and then the int, and `CREATOR` reads them in that same order to rebuild the loader.
 */
package com.zalvolia.android.ecp.contact.impl.ui.member.data

import android.os.Parcel
import android.os.Parcelable
import app.contact.model.item.ClassEntry
import com.zalvolia.android.ecp.contact.impl.data.source.InstitutionRepository
import contact.ui.state.source.MembersSource

internal class ClassTypeMembersLoader(val gradeId: Long, val classType: Int) : MembersLoader() {
    override suspend fun loadMembers(repository: InstitutionRepository): List<ClassEntry> {
        // The repository returns every class in the grade. Only those whose
        // `classOrganization.classType` equals `classType` are kept, so with `classType` 2 all
        // others are dropped and an empty list is possible.
        return repository.getClassesOfGrade(gradeId).filter {
            it.classOrganization.classType == classType
        }
    }

    override suspend fun loadFilters(repository: InstitutionRepository): List<MembersSource> {
        return repository.getGradeClassTypePath(gradeId, classType)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order matters: `createFromParcel` reads `readLong` then `readInt`, so swapping these
        // writes would corrupt both values.
        parcel.writeLong(gradeId)
        parcel.writeInt(classType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClassTypeMembersLoader> {
            override fun createFromParcel(parcel: Parcel): ClassTypeMembersLoader {
                return ClassTypeMembersLoader(parcel.readLong(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<ClassTypeMembersLoader?> = arrayOfNulls(size)
        }
    }
}
