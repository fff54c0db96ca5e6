/*
 * Service contract that supplies a non-null InitTTNetParamModel through getInitParam.
 */
package com.bytedance.edu.config.api.network

import com.bytedance.news.common.service.manager.IService

import app.init2.InitTTNetParamModel

interface ITTNetworkInitParamHook : IService{
    fun getInitParam(): InitTTNetParamModel
}
