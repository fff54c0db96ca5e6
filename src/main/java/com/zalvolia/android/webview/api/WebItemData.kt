/*
 * Parcelable item with an action type, optional text or icon and a Serializable extra;
 * writeToParcel and WebItemCreator must handle the fields in the same order.
 */
package com.zalvolia.android.webview.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class WebItemData (
    val actionType:Int,
    val textRes:Int? = null,
    val textString:String? = null,
    val iconRes:Int? = null,
    val extra:Serializable? = null
):Parcelable{

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(actionType)
        // A nullable Int is written as flag 0, or as flag 1 followed by the value; for example, a
        // textRes of 5 writes 1 and then 5.
        if(textRes == null)writeInt(0) else{
            writeInt(1)
            writeInt(textRes)
        }
        writeString(textString)
        if(iconRes == null)writeInt(0) else{
            writeInt(1)
            writeInt(iconRes)
        }
        writeSerializable(extra)
        Unit
    }

    /**
     * Declared outside the constructor, so it is not parcelled, not compared in equals and is lost
     * after createFromParcel.
     */
    var callback:(()-> Unit)? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebItemData> = WebItemCreator()

        private class WebItemCreator : Parcelable.Creator<WebItemData> {
            // Reads follow the write order; a 0 flag yields null without reading a value.
            override fun createFromParcel(source: Parcel): WebItemData = WebItemData(
                source.readInt(),
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readString(),
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readSerializable()
            )

            override fun newArray(size: Int): Array<WebItemData?> = arrayOfNulls(size)
        }
    }
}
