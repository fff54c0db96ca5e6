/*
 * Service contract for adding shared parameters to a caller-supplied, nullable JSONObject.
 */
package com.bytedance.edu.config.api

import com.bytedance.news.common.service.manager.IService

import org.json.JSONObject

interface ICommonParamsConfig : IService {
    fun addCommonParams(params: JSONObject?)
}
