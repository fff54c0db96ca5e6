/*
 * Service contract for a throttled log upload whose optional callback receives success and a
 * message.
 */
package com.zalvolia.android.ecp.monitor.api.alog

import com.bytedance.news.common.service.manager.IService

interface IALogUpload : IService {
    fun uploadALogThrottle(hour: Int, scene: String, uploadLimitHour: Int, onALogUploadResult: ((success: Boolean, msg: String) -> Unit)?)
}
