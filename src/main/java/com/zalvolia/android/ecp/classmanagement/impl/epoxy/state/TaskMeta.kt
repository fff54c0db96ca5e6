/*
 * Describes a task by its TaskId, an optional type, an optional name and an isTeacher flag, and
 * writes it to a Parcel by hand. The read order in CREATOR must match writeToParcel: the enum
 * name, then a presence flag and the optional type, then the name, then isTeacher as 1 or 0.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy.state

import android.os.Parcel
import android.os.Parcelable

data class TaskMeta(val taskId: TaskId, val taskType: Int?, val name: String?, val isTeacher: Boolean) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TaskMeta> {
            override fun createFromParcel(parcel: Parcel): TaskMeta? {
                return TaskMeta(
                    TaskId.valueOf(parcel.readString()!!),
                    if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else null,
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TaskMeta?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its name rather than its id, so valueOf on read needs a constant
        // with that same name.
        parcel.writeString(taskId.name)
        if (taskType != null) {
            parcel.writeInt(1)
            parcel.writeInt(taskType)
        } else parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeInt(if (isTeacher) 1 else 0)
    }
}
