/*
 * Carries an integer key and optional application info for a float-view task across a Parcel;
 * writeToParcel and createFromParcel must handle the same fields in the same order, key first and
 * then info.
 */
package com.zalvolia.android.ecp.main.frame.api

import android.os.Parcel
import android.os.Parcelable
import com.zalvolia.android.ecp.model.ApplicationInfo

data class FloatViewTaskParams(
    val key : Int,
    val info: ApplicationInfo?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.key)
        // Info goes through Java serialization, so a null info is written and read back as null.
        parcel.writeSerializable(this.info)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FloatViewTaskParams> = object : Parcelable.Creator<FloatViewTaskParams> {
            override fun createFromParcel(parcel: Parcel) =
                    FloatViewTaskParams(parcel.readInt(), parcel.readSerializable() as ApplicationInfo?)

            override fun newArray(size: Int): Array<FloatViewTaskParams?> = arrayOfNulls(size)
        }
    }
}
