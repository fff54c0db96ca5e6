/*
 * Loads the users under one catalog of a class, chosen by classId and catalogType, along with that
 * catalog's filter path; the two keys are the only state kept and parcelled.
 */
package com.zalvolia.android.ecp.contact.impl.ui.member.data

import android.os.Parcel
import android.os.Parcelable

import com.zalvolia.android.ecp.contact.impl.data.source.InstitutionRepository

import app.contact.model.item.UserPickerNode
import contact.ui.state.source.MembersSource

class RoleCatalogMembersLoader(
    val classId: Long,
    val catalogType: Int
) : MembersLoader() {

    override suspend fun loadMembers(repository: InstitutionRepository): List<UserPickerNode> {
        return repository.getUsersOfClassCatalog(classId, catalogType)
    }

    override suspend fun loadFilters(repository: InstitutionRepository): List<MembersSource> {
        return repository.getClassCatalogPath(classId, catalogType)
    }

    override fun describeContents() = 0

    /**
     * Written as long then int; createFromParcel reads them back in the same sequence, and
     * swapping either side would make each field be read from the other's bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(classId)
        dest.writeInt(catalogType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoleCatalogMembersLoader> {
            override fun createFromParcel(parcel: Parcel) =
                RoleCatalogMembersLoader(parcel.readLong(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<RoleCatalogMembersLoader?>(size)
        }
    }
}
