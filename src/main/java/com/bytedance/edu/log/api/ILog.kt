/*
 * Declares a leveled logging service, registered through IService, whose verbose-to-error methods
 * each take a nullable tag and a message, with a vararg overload for extra arguments, plus an init
 * taking a Context and LogConfigModel.
 */
package com.bytedance.edu.log.api

import android.content.Context
import com.bytedance.news.common.service.manager.IService
import app.log.LogConfigModel

interface ILog : IService {
    fun v(tag: String?, msg: String)
    fun v(tag: String?, msg: String, vararg args: Any)

    fun d(tag: String?, msg: String)
    fun d(tag: String?, msg: String, vararg args: Any)

    fun i(tag: String?, msg: String)
    fun i(tag: String?, msg: String, vararg args: Any)

    fun w(tag: String?, msg: String)
    fun w(tag: String?, msg: String, vararg args: Any)

    fun e(tag: String?, msg: String)
    /**
     * Only the argument-taking error overload carries a Throwable; there is no error variant with
     * a Throwable but without varargs.
     */
    fun e(tag: String?, t: Throwable, msg: String, vararg args: Any)

    fun init(context: Context, config: LogConfigModel)
}
