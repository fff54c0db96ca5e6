/*
 * Carries a page of OpenCoreAppInfo plus a more-pages flag across Parcel boundaries by serializing
 * the list and encoding the flag as an int.
 */
package com.zalvolia.android.ecp.home.viewModel.state

import android.os.Parcel
import android.os.Parcelable
import com.zalvolia.android.ecp.model.OpenCoreAppInfo

data class AppInfoArgs(
    val appInfoList: List<OpenCoreAppInfo>?,
    val hasMore: Boolean
) : Parcelable {

    /**
     * Starts with no list yet and assumes more pages remain.
     */
    constructor() : this(null, true)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying into an ArrayList gives writeSerializable a Serializable container. A null list
        // is written as null.
        dest.writeSerializable(appInfoList?.let { ArrayList(it) })
        dest.writeInt(if (hasMore) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AppInfoArgs> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel) =
            AppInfoArgs(source.readSerializable() as ArrayList<OpenCoreAppInfo>?, source.readInt() == 1)

        override fun newArray(size: Int) = arrayOfNulls<AppInfoArgs>(size)
    }
}
