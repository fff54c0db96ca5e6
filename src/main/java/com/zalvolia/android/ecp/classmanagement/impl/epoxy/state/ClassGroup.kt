/*
 * Pairs a class's info with its conversations and writes the pair to a Parcel by hand.
 * createFromParcel must read fields in the same order that writeToParcel writes them: first the
 * class info as a Serializable, then a flag, which is 0 for a null list and 1 otherwise, then the
 * list size, then each conversation as a Serializable.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy.state

import android.os.Parcel
import android.os.Parcelable
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.model.ConversationCoreInfo

/**
 * desc   : 班级和这个班级的会话
 */
data class ClassGroup(
    val classInfo: ManagementClass?,
    val list: List<ConversationCoreInfo>?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ClassGroup> {
        override fun createFromParcel(parcel: Parcel): ClassGroup {
            return ClassGroup(
                parcel.readSerializable() as ManagementClass?,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<ConversationCoreInfo>(size).apply {
                        repeat(size) {
                            add(parcel.readSerializable() as ConversationCoreInfo)
                        }
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<ClassGroup?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(classInfo)
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                parcel.writeSerializable(it)
            }
        }
    }
}
