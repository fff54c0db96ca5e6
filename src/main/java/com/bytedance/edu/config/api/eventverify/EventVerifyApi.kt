/*
 * Service contract exposing an on/off flag and a URL, with a setter to change the flag.
 */
package com.bytedance.edu.config.api.eventverify

import com.bytedance.news.common.service.manager.IService

interface EventVerifyApi : IService {

    val isEventVerifyEnable: Boolean

    val eventVerifyUrl: String

    fun setEventVerify(enable: Boolean)
}
