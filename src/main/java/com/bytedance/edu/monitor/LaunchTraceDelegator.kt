/*
 * Singleton that forwards every ILaunchTrace call to the implementation returned by
 * AppUtils.getServiceImpl.
 */
package com.bytedance.edu.monitor

import app.support.utils.AppUtils

object LaunchTraceDelegator:ILaunchTrace by AppUtils.getServiceImpl(ILaunchTrace::class.java)
