/*
 * Service contract for reporting a throwable from a code path, optionally with a message.
 */
package com.bytedance.edu.monitor

import com.bytedance.news.common.service.manager.IService

interface IThrowableUtil:IService {
    fun ensureNotReachHere(msg: String, throwable: Throwable)

    fun ensureNotReachHere(throwable: Throwable)
}
