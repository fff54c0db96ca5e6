/*
 * Each level writes straight to android.util.Log under the given tag, and its vararg overload
 * formats the message first and then calls the plain overload of that level. init only keeps the
 * config, and none of the log calls read it.
 */
package com.bytedance.edu.log.impl

import android.content.Context
import android.util.Log
import app.log.LogConfigModel
import com.bytedance.edu.log.api.ILog

/**
 * Writes to the Android log. A message with arguments is formatted with them first.
 */
class LogImpl : ILog {

    /**
     * Volatile, so a config set by init on one thread is visible to readers on other threads.
     */
    @Volatile
    var config: LogConfigModel? = null
        private set

    /**
     * With args [7], "id %d" becomes "id 7"; with no args the message is returned as is, so a
     * literal % in it is never parsed as a placeholder.
     */
    private fun format(msg: String, args: Array<out Any>): String =
        if (args.isEmpty()) msg else String.format(msg, *args)

    override fun v(tag: String?, msg: String) {
        Log.v(tag, msg)
    }

    override fun v(tag: String?, msg: String, vararg args: Any) = v(tag, format(msg, args))

    override fun d(tag: String?, msg: String) {
        Log.d(tag, msg)
    }

    override fun d(tag: String?, msg: String, vararg args: Any) = d(tag, format(msg, args))

    override fun i(tag: String?, msg: String) {
        Log.i(tag, msg)
    }

    override fun i(tag: String?, msg: String, vararg args: Any) = i(tag, format(msg, args))

    override fun w(tag: String?, msg: String) {
        Log.w(tag, msg)
    }

    override fun w(tag: String?, msg: String, vararg args: Any) = w(tag, format(msg, args))

    override fun e(tag: String?, msg: String) {
        Log.e(tag, msg)
    }

    /**
     * The throwable goes as the third argument of Log.e, so its stack trace is logged after the
     * formatted message.
     */
    override fun e(tag: String?, t: Throwable, msg: String, vararg args: Any) {
        Log.e(tag, format(msg, args), t)
    }

    override fun init(context: Context, config: LogConfigModel) {
        this.config = config
    }
}
