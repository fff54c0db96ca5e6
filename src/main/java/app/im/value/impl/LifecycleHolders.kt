/*
 * Shares one RequestKey and one RequestCache; holderFor wraps the owner in a new holder on each
 * call.
 */
package app.im.value.impl

import androidx.lifecycle.LifecycleOwner

object LifecycleHolders {
    val key = RequestKey()

    val cache = RequestCache()
    fun holderFor(owner: LifecycleOwner): LifecycleHolder {
        return LifecycleHolder(owner)
    }
}
