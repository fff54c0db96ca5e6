/*
 * Service contract notified with a type string when memory reaches its top.
 */
package com.bytedance.edu.monitor

import com.bytedance.news.common.service.manager.IService

interface IMemoryReachTop: IService {
    fun onMemoryReachTop(type: String)
}
