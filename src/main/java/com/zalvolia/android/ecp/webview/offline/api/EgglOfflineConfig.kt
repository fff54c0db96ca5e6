/*
 * Carries a list of data-source provider entries through a Parcel. writeToParcel writes the entry
 * count, then each entry in order; CREATOR reads the count and rebuilds that many entries, so the
 * two sides must keep the same layout.
 */
package com.zalvolia.android.ecp.webview.offline.api

import android.os.Parcel
import android.os.Parcelable

 data class EgglOfflineConfig(
    val providers: ArrayList<EgglOfflineDataSourceProviderInfo> = ArrayList()
) : Parcelable {



    override fun describeContents(): Int {
        return 0
    }



    override fun writeToParcel(dest: Parcel, flags: Int) {
        providers.let {
            // The count leads so createFromParcel knows how many entries follow; an empty list
            // writes only 0.
            dest.writeInt(it.count())
            it.forEach { info ->
                info.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<EgglOfflineConfig> {
        override fun createFromParcel(parcel: Parcel): EgglOfflineConfig {
            // 创建 providers 集合
            val providersSize = parcel.readInt()
            val providers = ArrayList<EgglOfflineDataSourceProviderInfo>(providersSize)
            for (i in 0 until providersSize) {
                providers.add(EgglOfflineDataSourceProviderInfo.createFromParcel(parcel))
            }
            return EgglOfflineConfig(providers = providers)
        }

        override fun newArray(size: Int): Array<EgglOfflineConfig?> {
            return arrayOfNulls(size)
        }
    }
}
