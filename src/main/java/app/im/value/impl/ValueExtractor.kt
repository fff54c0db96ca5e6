/*
 * Derives one value of type R from the users keyed by id.
 */
package app.im.value.impl

import com.zalvolia.android.ecp.model.UserInfo

fun interface ValueExtractor<R> {
    fun extract(map: Map<Long, UserInfo>): R
}
