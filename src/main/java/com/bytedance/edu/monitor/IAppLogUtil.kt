/*
 * Service contract for sending a named event with JSON parameters.
 */
package com.bytedance.edu.monitor

import com.bytedance.news.common.service.manager.IService

import org.json.JSONObject

interface IAppLogUtil: IService {
    fun onEvent(event:String, params: JSONObject)
}
