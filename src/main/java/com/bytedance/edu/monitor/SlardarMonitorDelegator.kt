/*
 * Singleton that forwards every ISlardarMonitor call to the implementation returned by
 * AppUtils.getServiceImpl.
 */
package com.bytedance.edu.monitor

import app.support.utils.AppUtils
import com.bytedance.edu.monitor.slardar.ISlardarMonitor

object SlardarMonitorDelegator: ISlardarMonitor by AppUtils.getServiceImpl(ISlardarMonitor::class.java)
