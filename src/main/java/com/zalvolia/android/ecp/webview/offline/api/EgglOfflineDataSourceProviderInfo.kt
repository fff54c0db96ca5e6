/*
 * Pairs an OfflineDataSource implementation class with an optional Parcelable config and makes the
 * pair parcelable, written as the class then the config and read back in that order.
 */
package com.zalvolia.android.ecp.webview.offline.api

import android.os.Parcel
import android.os.Parcelable

import webview.offline.datasource.OfflineDataSource

data class EgglOfflineDataSourceProviderInfo(
    val offlineDataSourceClz: Class<out OfflineDataSource>,
    val config: Parcelable?
):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(offlineDataSourceClz)
        dest.writeParcelable(config,flags)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<EgglOfflineDataSourceProviderInfo> {
        override fun createFromParcel(parcel: Parcel): EgglOfflineDataSourceProviderInfo {
            // The config's class is resolved with this class's loader; a null config written by
            // writeParcelable reads back as null.
            return EgglOfflineDataSourceProviderInfo(parcel.readSerializable() as Class<out OfflineDataSource>, parcel.readParcelable(EgglOfflineDataSourceProviderInfo::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<EgglOfflineDataSourceProviderInfo?> {
            return arrayOfNulls(size)
        }
    }


}
