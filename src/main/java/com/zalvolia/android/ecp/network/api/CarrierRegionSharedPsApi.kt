/*
 * Service contract for reading and saving a carrier region string.
 */
package com.zalvolia.android.ecp.network.api

import com.bytedance.news.common.service.manager.IService

interface CarrierRegionSharedPsApi : IService {
    fun getCarrierRegion(): String
    fun saveCarrierRegion(carrierRegion : String)
}
