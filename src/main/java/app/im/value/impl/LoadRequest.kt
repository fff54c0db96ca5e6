/*
 * Base request that carries the user ids, extractor, scope, shared cache and holder. into builds a
 * SingleRequest from them, stores it on the target, starts it and returns the same target.
 */
package app.im.value.impl

import androidx.lifecycle.LifecycleCoroutineScope
import com.zalvolia.android.ecp.im.impl.user.loader.SingleRequest

abstract class LoadRequest<R>(val userIds: List<Long>,
                              val extractor: ValueExtractor<R>,
                              val scope: LifecycleCoroutineScope,
                              val cache: RequestCache,
                              val holder: LifecycleHolder) : DefaultMapper() {

    fun <T : TargetBinder<R>> into(target: T): T {
        val request = SingleRequest(scope, cache, userIds, extractor, this, target)
        (target as ViewRequestTarget<*, *>).setRequest(request)
        request.start()
        return target
    }
}
