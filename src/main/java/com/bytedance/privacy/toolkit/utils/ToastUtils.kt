/*
 * Shows short toasts: the String overload of showToast is skipped when ToolKitEnv reports the
 * online strategy, and showToastForAny posts to the main looper when it is called off the main
 * thread.
 */
package com.bytedance.privacy.toolkit.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.annotation.StringRes

import com.bytedance.privacy.toolkit.ToolKitEnv

object ToastUtils {

    /**
     * A thread with no looper gets null from myLooper, so it counts as off the main thread.
     */
    private val isMainThread: Boolean
        get() = Looper.getMainLooper() === Looper.myLooper()


    private val onlineStrategy: Boolean
        get() = ToolKitEnv.get().onlineStrategy

    fun showToast(ctx: Context, msg: String) {
        if (onlineStrategy) {
            return
        }
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
    }

    fun showToastForAny(ctx: Context, msg: String) {
        if (isMainThread) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Unlike the String overload, this one shows the toast even under the online strategy.
     */
    fun showToast(ctx: Context, @StringRes msgId: Int) {
        Toast.makeText(ctx, ctx.getText(msgId), Toast.LENGTH_SHORT).show()
    }
}
