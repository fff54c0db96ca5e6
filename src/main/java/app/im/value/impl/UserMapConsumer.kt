/*
 * Callback given the whole user map; ConsumerViewTarget runs it after extraction.
 */
package app.im.value.impl

import com.zalvolia.android.ecp.model.UserInfo

fun interface UserMapConsumer {
    fun accept(map: Map<Long, UserInfo>)
}
