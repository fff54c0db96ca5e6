/*
 * Service contract for timing keyed events; the fetched time may be null.
 */
package com.zalvolia.android.ecp.monitor.api.tracker

import com.bytedance.news.common.service.manager.IService

interface IStayTimeTrackerHelper : IService {
    fun addTracker(key: String)

    //通过key获取对应key开始时候到这个地方的时间
    fun fetchTrackerTime(key: String): Long?
}
