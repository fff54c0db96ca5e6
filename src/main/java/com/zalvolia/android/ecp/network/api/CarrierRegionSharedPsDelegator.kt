/*
 * Singleton that forwards carrier region reads and saves to the CarrierRegionSharedPsApi
 * implementation, looked up once through AppUtils.getServiceImpl.
 */
package com.zalvolia.android.ecp.network.api

import app.support.utils.AppUtils

object CarrierRegionSharedPsDelegator : CarrierRegionSharedPsApi {
    private val delegate: CarrierRegionSharedPsApi = AppUtils.getServiceImpl(CarrierRegionSharedPsApi::class.java)
    override fun getCarrierRegion(): String {
        return delegate.getCarrierRegion()
    }

    override fun saveCarrierRegion(carrierRegion: String) {
        delegate.saveCarrierRegion(carrierRegion)
    }

}
