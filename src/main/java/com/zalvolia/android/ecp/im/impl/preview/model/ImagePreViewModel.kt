/*
 * Carries an image preview's id, optional local path and remote URL through a Parcel, with writes
 * and reads in the same order. The preview type is not stored in the parcel: the constructor sets
 * it, and the uuid also serves as the base model's id.
 */
package com.zalvolia.android.ecp.im.impl.preview.model

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.impl.preview.PreViewType

data class ImagePreViewModel(
    val uuid: String,
    val localPath: String?,
    val remoteUrl: String,
) : PreViewModel(PreViewType.PREVIEW_IMAGE.value, uuid), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When PatchProxy reports the call as supported, this method returns without writing any
        // field.
        val proxy = PatchProxy.proxy(arrayOf(parcel, flags), this, null, false, 10517)
        if (proxy.isSupported) {
            return
        }
        parcel.writeString(uuid)
        parcel.writeString(localPath)
        parcel.writeString(remoteUrl)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ImagePreViewModel> {
            override fun createFromParcel(parcel: Parcel): ImagePreViewModel {
                val proxy = PatchProxy.proxy(arrayOf(parcel), this, null, false, 10513)
                return if (proxy.isSupported) {
                    proxy.result as ImagePreViewModel
                } else {
                    // Reads must follow the write order of uuid, localPath, remoteUrl. A null
                    // where uuid or remoteUrl is expected throws on the non-null assertion.
                    ImagePreViewModel(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!
                    )
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<ImagePreViewModel?>(size)
        }
    }
}
