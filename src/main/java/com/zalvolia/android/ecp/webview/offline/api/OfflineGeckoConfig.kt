/*
 * Parcelable config naming a business type and a useAll flag, written as a string then an int and
 * read back in that order.
 */
package com.zalvolia.android.ecp.webview.offline.api

import android.os.Parcel
import android.os.Parcelable

data class OfflineGeckoConfig(
    val bizType: String = "default",
    val useAll: Boolean = false
) : Parcelable{


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bizType)
        // The flag travels as 1 or 0; on read any nonzero int becomes true.
        dest.writeInt(if (useAll) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OfflineGeckoConfig> {
        override fun createFromParcel(parcel: Parcel): OfflineGeckoConfig {
            return OfflineGeckoConfig(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<OfflineGeckoConfig?> {
            return arrayOfNulls(size)
        }
    }
}
