/*
 * Base Parcelable model for previews, holding a numeric type, an id and an optional name. Both
 * shown subclasses override writeToParcel without calling it, so they write their own fields
 * instead of these three. They also inherit the describeContents value of 0.
 */
package com.zalvolia.android.ecp.im.impl.preview.model

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy

open class PreViewModel(val type: Int, val id: String, val name: String? = "") :
    Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val proxy = PatchProxy.proxy(arrayOf(parcel, flags), this, null, false, 10526)
        if (proxy.isSupported) {
            return
        }
        // The write order of type, id, name must match the reads in createFromParcel.
        parcel.writeInt(type)
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PreViewModel> {
            override fun createFromParcel(parcel: Parcel): PreViewModel {
                val proxy = PatchProxy.proxy(arrayOf(parcel), this, null, false, 10525)
                return if (proxy.isSupported) {
                    proxy.result as PreViewModel
                } else {
                    // A null id in the parcel throws on the non-null assertion, while name may
                    // come back null.
                    PreViewModel(parcel.readInt(), parcel.readString()!!, parcel.readString())
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<PreViewModel?>(size)
        }
    }
}
