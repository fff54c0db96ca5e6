/*
 * Parcelable map from Long ids to optional ImageKeyBean values, with its own parcel layout. The
 * layout is a presence int for the map, then its size, then for each entry the long key, a
 * presence int, and the bean's string when present. createFromParcel reads exactly what
 * writeToParcel writes, in the same order, so the two must change together. equals, hashCode and
 * toString use only the map, and each first defers to PatchProxy.
 */
package com.zalvolia.android.ecp.launcher.store

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import java.util.LinkedHashMap

/**
 * splash页面的图片信息
 */
data class SplashImageInfo(val imageKeyMap: Map<Long, ImageKeyBean?>?) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SplashImageInfo> {
    override fun createFromParcel(parcel: Parcel): SplashImageInfo {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(parcel),this,null,false,11543)
        if (result.isSupported) return result.result as SplashImageInfo
        // Stays null when the leading flag is 0, so a null map comes back as null rather than
        // empty.
        var imageKeyMap: LinkedHashMap<Long, ImageKeyBean?>? = null

        if (parcel.readInt() != 0) {
          val size = parcel.readInt()
          // LinkedHashMap keeps entries in the order they were written.
          imageKeyMap = LinkedHashMap(size)
          for (i in 0 until size) {
            // Example: an entry 5L to null is read as long 5 then int 0, and no bean is read.
            imageKeyMap[parcel.readLong()] = if (parcel.readInt() != 0) ImageKeyBean.CREATOR.createFromParcel(parcel) else null
          }
        }
        return SplashImageInfo(imageKeyMap)
    }

    override fun newArray(size: Int): Array<SplashImageInfo?> {
      return arrayOfNulls(size)
    }
  }

  override fun equals(other: Any?): Boolean {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other),this,null,false,11546)
    if (result.isSupported) return result.result as Boolean
    if (this === other) return true
    if (other !is SplashImageInfo) return false
    // Map equality compares entries, so two infos with equal keys and equal beans are equal
    // whatever their map types.
    return imageKeyMap == other.imageKeyMap
  }

  override fun hashCode(): Int {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(),this,null,false,11545)
    if (result.isSupported) return result.result as Int
    return imageKeyMap?.hashCode() ?: 0
  }

  override fun toString(): String {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(),this,null,false,11548)
    if (result.isSupported) return result.result as String
    return "SplashImageInfo(imageKeyMap=$imageKeyMap)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (PatchProxy.proxy(arrayOf<Any>(parcel, flags),this,null,false,11549).isSupported) return
    parcel.apply {
      // A null map is written as a single 0, and an empty map as 1 followed by size 0.
      if (imageKeyMap != null) {
        parcel.writeInt(1)
        val size = imageKeyMap.size
        parcel.writeInt(size)
        // Example: a map of 7L to ImageKeyBean("a") writes int 1, int 1, long 7, int 1, then the
        // string "a".
        for ((k, v) in imageKeyMap.entries) {
          parcel.writeLong(k)
          if (v == null) {
            parcel.writeInt(0)
          } else {
            parcel.writeInt(1)
            // The bean writes its string right after the presence flag, which is where
            // createFromParcel expects it.
            v.writeToParcel(
                parcel,
                flags
            )
          }
        }} else {
        parcel.writeInt(0)
      }
    }
  }
}
