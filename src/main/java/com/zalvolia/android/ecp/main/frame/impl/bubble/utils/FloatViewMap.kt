/*
 * Wraps a nullable map from Int keys to FloatViewTaskParams so it can travel through a Parcel.
 * writeToParcel writes a presence flag, then the size, then each key followed by its parcelable
 * value. The creator reads the same sequence back in the same order into a LinkedHashMap, so entry
 * order survives a round trip. A null map is written as a single 0 and restored as
 * FloatViewMap(null).
 */
package com.zalvolia.android.ecp.main.frame.impl.bubble.utils

import android.os.Parcel
import android.os.Parcelable
import com.zalvolia.android.ecp.main.frame.api.FloatViewTaskParams
import java.util.LinkedHashMap

data class FloatViewMap(val map: MutableMap<Int, FloatViewTaskParams>?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 1 marks a present map followed by its size and entries, 0 marks a null map
        map?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (entry in it.entries) {
                parcel.writeInt(entry.key)
                parcel.writeParcelable(entry.value, flags)
            }
        } ?: parcel.writeInt(0)
    }

    private class FloatViewMapCreator : Parcelable.Creator<FloatViewMap> {
        override fun createFromParcel(parcel: Parcel): FloatViewMap {
            if (parcel.readInt() == 0) {
                return FloatViewMap(null)
            }

            // Example: {5: a} is written as 1, 1, 5, a. The flag is already consumed above, so
            // this reads 1 as the size.
            val mapSize = parcel.readInt()
            val map: MutableMap<Int, FloatViewTaskParams?>

            map = LinkedHashMap(mapSize)
            for (i in 0 until mapSize) {
                val k = parcel.readInt()
                val v = parcel.readParcelable<FloatViewTaskParams>(FloatViewMap::class.java.classLoader)
                map[k] = v
            }
            return FloatViewMap(map as MutableMap<Int, FloatViewTaskParams>)
        }

        override fun newArray(size: Int): Array<FloatViewMap?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FloatViewMap> = FloatViewMapCreator()
    }
}
