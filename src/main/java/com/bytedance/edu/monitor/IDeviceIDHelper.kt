/*
 * Service contract for reading the device ID and registering listeners that receive it once it is
 * available.
 */
package com.bytedance.edu.monitor

import app.log2.DeviceIdListener
import com.bytedance.news.common.service.manager.IService

interface IDeviceIDHelper : IService {
    fun hasDid(): Boolean

    fun getDid(): String?

    fun addDidListener(listener: DeviceIdListener)

    fun removeDidListener(listener: DeviceIdListener)
}
