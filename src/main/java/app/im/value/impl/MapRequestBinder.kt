/*
 * Declares bind and rebind of a user map through an extractor, like TargetBinder.
 */
package app.im.value.impl

import com.zalvolia.android.ecp.model.UserInfo

interface MapRequestBinder<R> {

    fun bind(data: Map<Long, UserInfo>, extractor: ValueExtractor<R>)

    fun rebind(data: Map<Long, UserInfo>, extractor: ValueExtractor<R>)
}
