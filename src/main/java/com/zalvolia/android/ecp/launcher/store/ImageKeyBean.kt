/*
 * Parcelable holder for one nullable image key, used as the value type in SplashImageInfo's map.
 * equals, hashCode and toString are written by hand and give the same results a one-field data
 * class would. Each of them, and the parcel methods, first offers the call to the hotfix
 * PatchProxy, which can return its own result instead.
 */
package com.zalvolia.android.ecp.launcher.store

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult

/**
 * splash页面的图片key
 */
data class ImageKeyBean(val imageKey: String?) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ImageKeyBean> {
    override fun createFromParcel(parcel: Parcel): ImageKeyBean {
      val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(parcel),this,null,false,11531)
      if (result.isSupported) return result.result as ImageKeyBean
      // Reads the single string that writeToParcel writes. readString gives back null when null
      // was written, so a null key survives the round trip.
      return ImageKeyBean(parcel.readString())
    }

    override fun newArray(size: Int): Array<ImageKeyBean?> {
      return arrayOfNulls(size)
    }
  }

  override fun equals(other: Any?): Boolean {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other),this,null,false,11533)
    if (result.isSupported) return result.result as Boolean
    if (this === other) return true
    // Any other type, including null, is unequal. Two beans with null keys are equal.
    if (other !is ImageKeyBean) return false
    return imageKey == other.imageKey
  }

  override fun hashCode(): Int {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(),this,null,false,11532)
    if (result.isSupported) return result.result as Int
    // A null key hashes to 0, which agrees with equals treating two null keys as equal.
    return imageKey?.hashCode() ?: 0
  }

  override fun toString(): String {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(),this,null,false,11535)
    if (result.isSupported) return result.result as String
    return "ImageKeyBean(imageKey=$imageKey)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (PatchProxy.proxy(arrayOf<Any>(parcel, flags),this,null,false,11536).isSupported) return
    // The whole parcel layout is this one string, so createFromParcel must read exactly one
    // string.
    parcel.writeString(imageKey)
  }
}
