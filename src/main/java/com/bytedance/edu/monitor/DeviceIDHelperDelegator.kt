/*
 * Singleton that forwards every IDeviceIDHelper call to the implementation returned by
 * AppUtils.getServiceImpl.
 */
package com.bytedance.edu.monitor

import app.support.utils.AppUtils

object DeviceIDHelperDelegator:IDeviceIDHelper by AppUtils.getServiceImpl(IDeviceIDHelper::class.java)
