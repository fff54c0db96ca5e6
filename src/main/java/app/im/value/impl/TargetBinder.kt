/*
 * Receives a loaded user map; the shown implementations apply the extracted value in both methods,
 * and bind also adds the detach listener.
 */
package app.im.value.impl

import com.zalvolia.android.ecp.model.UserInfo

interface TargetBinder<R> {

    fun bind(map: Map<Long, UserInfo>, extractor: ValueExtractor<R>)

    fun rebind(map: Map<Long, UserInfo>, extractor: ValueExtractor<R>)
}
