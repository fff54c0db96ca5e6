/*
 * Holds one contact entry plus a cancelable flag. SerializedName maps each property to a JSON key
 * for Gson, and the class also passes between Android components as a Parcelable. writeToParcel
 * and SelectedInputItemCreator must handle the six fields in the same order.
 */
package com.zalvolia.android.ecp.contact.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContactsSelectedInputItem(
    @SerializedName("id")
    val id: Long,
    @SerializedName("type")
    val type: String,
    @SerializedName("cancelable")
    val cancelable: Boolean = false,
    @SerializedName("iconUrl")
    val iconUrl: String? = null,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("orgId")
    val orgId: Long = -1,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(type)
        // The flag is stored as an int, 1 for true and 0 for false, and reading treats any nonzero
        // value as true.
        parcel.writeInt(if (cancelable) 1 else 0)
        parcel.writeString(iconUrl)
        parcel.writeString(name)
        parcel.writeLong(orgId)
    }

    class SelectedInputItemCreator : Parcelable.Creator<ContactsSelectedInputItem> {
        /**
         * iconUrl is the only string read without !!, since it alone may be null.
         */
        override fun createFromParcel(parcel: Parcel): ContactsSelectedInputItem {
            return ContactsSelectedInputItem(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ContactsSelectedInputItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactsSelectedInputItem> = SelectedInputItemCreator()
    }
}
