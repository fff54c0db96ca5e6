/*
 * Each ILog call is forwarded unchanged to a single implementation, and vararg arguments are
 * spread again so that it receives them as separate values.
 */
package com.bytedance.edu.log.api

import android.content.Context
import app.log.LogConfigModel
import app.support.utils.AppUtils

/**
 * The app's log entry point: every call goes to the registered [ILog] implementation.
 */
object LogDelegator : ILog {

    /**
     * Looked up once, when the object is first used, and kept for every later call.
     */
    private val delegate = AppUtils.getServiceImpl(ILog::class.java)

    override fun v(tag: String?, msg: String) = delegate.v(tag, msg)

    /**
     * The spread is needed because passing args alone would hand over one array as a single
     * argument, so a placeholder such as %s would see the whole array rather than each value.
     */
    override fun v(tag: String?, msg: String, vararg args: Any) = delegate.v(tag, msg, *args)

    override fun d(tag: String?, msg: String) = delegate.d(tag, msg)

    override fun d(tag: String?, msg: String, vararg args: Any) = delegate.d(tag, msg, *args)

    override fun i(tag: String?, msg: String) = delegate.i(tag, msg)

    override fun i(tag: String?, msg: String, vararg args: Any) = delegate.i(tag, msg, *args)

    override fun w(tag: String?, msg: String) = delegate.w(tag, msg)

    override fun w(tag: String?, msg: String, vararg args: Any) = delegate.w(tag, msg, *args)

    override fun e(tag: String?, msg: String) = delegate.e(tag, msg)

    override fun e(tag: String?, t: Throwable, msg: String, vararg args: Any) = delegate.e(tag, t, msg, *args)

    /**
     * init is forwarded like the log calls; by then the delegate is already fixed, so init cannot
     * change which implementation is used.
     */
    override fun init(context: Context, config: LogConfigModel) = delegate.init(context, config)
}
