/*
 * Loads members for one class: `loadMembers` returns the class's role catalog entries, and
 * `loadFilters` returns the repository's class path as filter sources. The loader's whole state is
 * `classId`. `writeToParcel` stores it as a single long, and `CREATOR` reads that long back to
 * rebuild an equivalent loader.
 */
package com.zalvolia.android.ecp.contact.impl.ui.member.data

import android.os.Parcel
import android.os.Parcelable
import app.contact.model.item.RoleCatalogEntry
import com.zalvolia.android.ecp.contact.impl.data.source.InstitutionRepository
import contact.ui.state.source.MembersSource

class ClassMembersLoader(val classId: Long) : MembersLoader() {
    override suspend fun loadMembers(repository: InstitutionRepository): List<RoleCatalogEntry> {
        return repository.getCatalogsOfClass(classId)
    }

    override suspend fun loadFilters(repository: InstitutionRepository): List<MembersSource> {
        return repository.getClassPath(classId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This must match the single `readLong` in `createFromParcel`; adding a field means
        // changing both.
        parcel.writeLong(classId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClassMembersLoader> {
            override fun createFromParcel(parcel: Parcel): ClassMembersLoader {
                return ClassMembersLoader(parcel.readLong())
            }

            override fun newArray(size: Int): Array<ClassMembersLoader?> = arrayOfNulls(size)
        }
    }
}
