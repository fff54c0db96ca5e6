/*
 * Singleton that forwards every IAppLogUtil call to the implementation returned by
 * AppUtils.getServiceImpl.
 */
package com.bytedance.edu.monitor

import app.support.utils.AppUtils

object AppLogUtilDelegator:IAppLogUtil by AppUtils.getServiceImpl(IAppLogUtil::class.java)
