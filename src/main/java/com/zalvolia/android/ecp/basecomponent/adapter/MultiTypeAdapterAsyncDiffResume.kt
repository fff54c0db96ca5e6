/*
 * Wraps a cancellable continuation as a no-argument function that resumes it with Unit.
 */
package com.zalvolia.android.ecp.basecomponent.adapter

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MultiTypeAdapterAsyncDiffResume(
    private val continuation: CancellableContinuation<Unit>,
) : () -> Unit {
    override fun invoke() {
        continuation.resume(Unit)
    }
}
