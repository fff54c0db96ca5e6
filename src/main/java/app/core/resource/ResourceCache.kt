package app.core.resource

import app.push.listener.PushClickListener
import app.push.listener.PushMsgShowInterceptor

object ResourceCache {
    /**
     * Exposed as static fields for callers in Java.
     */
    @JvmField
    val typeCache: HashMap<String, PushClickListener> = HashMap()
    @JvmField
    val objectCache: HashMap<String, PushMsgShowInterceptor> = HashMap()
}
