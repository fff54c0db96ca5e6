/*
 * Saves and reads a manually chosen carrier region as one string in a dedicated local-store group.
 */
package com.zalvolia.android.ecp.network.ttnet

import com.zalvolia.android.ecp.network.api.CarrierRegionSharedPsApi
import com.dallaren.android.eb.store.api.LocalStoreDelegator

import kotlin.jvm.JvmStatic

object CarrierRegionSharedPs : CarrierRegionSharedPsApi {
    private const val SP_GROUP = "carrier.region"
    private const val SP_KEY_REGION = "manual_carrier_region"

    @JvmStatic
    fun getInstance(): CarrierRegionSharedPs = this

    override fun saveCarrierRegion(carrierRegion: String) {
        LocalStoreDelegator.save(SP_GROUP, SP_KEY_REGION, carrierRegion)
    }

    /**
     * Returns "" when nothing was saved or the store yields null, so callers never see null.
     */
    override fun getCarrierRegion() = LocalStoreDelegator.getString(SP_GROUP, SP_KEY_REGION, "") ?: ""
}
