/*
 * Service contract for uploading recent local logs under a rate limit and for reporting service
 * status events with optional JSON payloads.
 */
package com.bytedance.edu.monitor.slardar

import com.bytedance.news.common.service.manager.IService

import org.json.JSONObject

interface ISlardarMonitor : IService {

    fun uploadRecentAlog(hour: Int, scene: String, uploadLimitHour: Int)

    fun monitorStatusAndEvent(serviceName: String, status: Int,
                              category: JSONObject?, metric: JSONObject?, extraLog: JSONObject?)
}
