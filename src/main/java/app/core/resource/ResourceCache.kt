package app.core.resource

import lib.sdk.push.callback.PushClickListener
import lib.sdk.push.callback.PushMsgShowInterceptor

object ResourceCache {
    /**
     * Exposed as static fields for callers in Java.
     */
    @JvmField
    val typeCache: HashMap<String, PushClickListener> = HashMap()
    @JvmField
    val objectCache: HashMap<String, PushMsgShowInterceptor> = HashMap()
}
