package com.bytedance.push

import android.content.Context

import app.core.resource.PushHandlers
import lib.sdk.push.callback.PushMsgShowInterceptor

/**
 * Each call goes to the handler in PushHandlers.showInterceptors keyed by body type. A null body or a
 * missing handler means nothing is intercepted.
 */
class PushMsgShowInterceptorImpl: PushMsgShowInterceptor {

    override fun interceptMessage(context: Context?, from: Int, body: PushBody?): Boolean {
        return PushHandlers.showInterceptors[body?.type]?.interceptMessage(context, from, body) ?: false
    }

    override fun interceptNotification(context: Context?, from: Int, body: PushBody?): Boolean {
        return PushHandlers.showInterceptors[body?.type]?.interceptNotification(context, from, body) ?: false
    }
}
