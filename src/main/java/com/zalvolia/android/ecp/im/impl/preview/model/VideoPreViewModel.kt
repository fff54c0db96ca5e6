/*
 * Carries a video preview's id, cover, duration, local and remote locations, file name and
 * download state through a Parcel. writeToParcel and createFromParcel handle eight values in one
 * fixed order. The preview type and the base id come from the constructor, not the parcel.
 * downloadState is the only mutable field, and it starts at DownloadState.UNDOWNLOAD's value.
 */
package com.zalvolia.android.ecp.im.impl.preview.model

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.impl.download.DownloadState
import com.zalvolia.android.ecp.im.impl.preview.PreViewType

data class VideoPreViewModel(
    val uuid: String,
    val coverUrl: String?,
    val duration: Int,
    val localPath: String?,
    val remoteUrl: String,
    val fileName: String? = "",
    val remoteUri: String?,
    var downloadState: Int = DownloadState.UNDOWNLOAD.value,
): PreViewModel(PreViewType.PREVIEW_VIDEO.value, uuid), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val proxy = PatchProxy.proxy(arrayOf(parcel, flags), this, null, false, 10538)
        if (proxy.isSupported) {
            return
        }
        parcel.writeString(uuid)
        parcel.writeString(coverUrl)
        parcel.writeInt(duration)
        parcel.writeString(localPath)
        parcel.writeString(remoteUrl)
        // A null fileName is written as null and read back as null, so the "" default is not
        // restored.
        parcel.writeString(fileName)
        parcel.writeString(remoteUri)
        parcel.writeInt(downloadState)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoPreViewModel> {
            override fun createFromParcel(parcel: Parcel): VideoPreViewModel {
                val proxy = PatchProxy.proxy(arrayOf(parcel), this, null, false, 10532)
                return if (proxy.isSupported) {
                    proxy.result as VideoPreViewModel
                } else {
                    // These positional reads mirror the writes, with ints in the third and eighth
                    // places. Adding a field on only one side shifts every later value, so, for
                    // example, remoteUrl would be read from fileName's slot.
                    VideoPreViewModel(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt()
                    )
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<VideoPreViewModel?>(size)
        }
    }
}
