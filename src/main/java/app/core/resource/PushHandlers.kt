/*
 * Holds process-wide maps of push click listeners and push display interceptors, each keyed by a
 * string.
 */
package app.core.resource

import lib.sdk.push.callback.PushClickListener
import lib.sdk.push.callback.PushMsgShowInterceptor

object PushHandlers {
    @JvmField
    val clickListeners: HashMap<String, PushClickListener> = HashMap()
    @JvmField
    val showInterceptors: HashMap<String, PushMsgShowInterceptor> = HashMap()
}
