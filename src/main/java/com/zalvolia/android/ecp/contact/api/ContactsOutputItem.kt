/*
 * Carries one contact entry between Android components as a Parcelable, writing its five fields in
 * a fixed order that ItemCreator reads back in that same order.
 */
package com.zalvolia.android.ecp.contact.api

import android.os.Parcel
import android.os.Parcelable

class ContactsOutputItem(
    val id: Long,
    val type: String,
    val iconUrl: String? = null,
    val name: String = "",
    val orgId: Long = -1,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match createFromParcel, because swapping two writes would shift every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(type)
        parcel.writeString(iconUrl)
        parcel.writeString(name)
        parcel.writeLong(orgId)
    }

    class ItemCreator : Parcelable.Creator<ContactsOutputItem> {
        /**
         * type and name are non-null properties, so they are never written as null, and the !!
         * relies on that when reading.
         */
        override fun createFromParcel(parcel: Parcel): ContactsOutputItem {
            return ContactsOutputItem(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ContactsOutputItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the name Android looks up to
         * rebuild Parcelables.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ContactsOutputItem> = ItemCreator()
    }
}
