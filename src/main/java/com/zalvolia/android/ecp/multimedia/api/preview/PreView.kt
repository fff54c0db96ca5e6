/*
 * Describes one preview item, which may carry a local Uri, a network URL, a resource id, a title
 * and a key string, any of them null. It is Parcelable so that lists of it can travel as router
 * parameters, which means writeToParcel and createFromParcel must keep the same field order.
 * Equality and hashing use all five fields.
 */
package com.zalvolia.android.ecp.multimedia.api.preview

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * 预览素材
 * @param imageUri 本地图片链接
 * @param imageUrl 网络图片链接
 * @param imageRes 图片本地资源图片
 */
class PreView constructor(
    val imageUri: Uri? = null,
    val imageUrl: String? = null,
    val imageRes : Int?= null,
    //展示的title
    val name : String? = null,
    val imageSecretKey : String? = null
    ) : Parcelable {

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PreView> {
        override fun createFromParcel(parcel: Parcel): PreView {

            class UriHolder {
                var uri: Uri? = null
            }

            // Fields are read in exactly the order writeToParcel writes them; reordering either
            // side would shift every value that follows.
            return PreView(
                imageUri = parcel.readParcelable<Uri>(Uri::class.java.classLoader),
                imageUrl = parcel.readString(),
                imageRes = parcel.readValue(Int::class.java.classLoader) as? Int,
                name = parcel.readString(),
                imageSecretKey = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PreView?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so this returns 0.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(imageUri, flags)
        parcel.writeString(imageUrl)
        parcel.writeValue(imageRes)
        parcel.writeString(name)
        parcel.writeString(imageSecretKey)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreView) return false

        if (imageUri != other.imageUri) return false
        if (imageUrl != other.imageUrl) return false
        if (imageRes != other.imageRes) return false
        if (name != other.name) return false
        if (imageSecretKey != other.imageSecretKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageUri?.hashCode() ?: 0
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        // imageRes is already an Int, so its value serves as its own hash, and null counts as 0.
        result = 31 * result + (imageRes ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (imageSecretKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PreView_{imageUri = ${imageUri}, imageUrl = $imageUrl, imageRes = $imageRes, imageSecretKey = $imageSecretKey}"
    }
}
