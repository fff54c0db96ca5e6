/*
 * This is the failure callback for dissolveGroup; it resumes the waiting coroutine with a
 * Throwable naming conShortId and drops the IMException.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import com.zalvolia.android.ecp.im.api.exception.IMException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class DissolveResultOnFailure(private val con:CancellableContinuation<Boolean>, private val conShortId: Long) : (IMException) -> Unit {
    override fun invoke(e: IMException) {
        con.resumeWithException(Throwable("conShortId: $conShortId"))
    }
}
