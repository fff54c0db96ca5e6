/*
 * Wraps a single config string in a Parcelable; the string is the only value written and read.
 */
package com.zalvolia.android.ecp.webview.offline.api

import android.os.Parcel
import android.os.Parcelable

data class SimpleOfflineConfig(
    val config: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(config)
    }

    companion object CREATOR : Parcelable.Creator<SimpleOfflineConfig> {
        override fun createFromParcel(parcel: Parcel): SimpleOfflineConfig {
            // config is non-null, so writeString always writes a string and !! holds for parcels
            // written by writeToParcel.
            return SimpleOfflineConfig(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SimpleOfflineConfig?> {
            return arrayOfNulls(size)
        }
    }
}
