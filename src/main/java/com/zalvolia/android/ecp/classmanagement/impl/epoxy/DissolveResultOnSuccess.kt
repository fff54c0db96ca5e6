/*
 * This is the success callback for dissolveGroup; it resumes the waiting coroutine with true.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class DissolveResultOnSuccess(private val con: CancellableContinuation<Boolean>) :  () -> Unit {
    override fun invoke() {
        con.resume(true)
    }

}
