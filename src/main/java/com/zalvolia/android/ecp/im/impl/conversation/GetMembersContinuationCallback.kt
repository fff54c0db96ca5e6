/*
 * A (List<Member>) -> Unit lambda that resumes a coroutine with the list it receives, after
 * removing duplicates.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.im.core.model.Member
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class GetMembersContinuationCallback(
    private val continuation: CancellableContinuation<List<Member>>
) : Function1<List<Member>, Unit> {

    override fun invoke(list: List<Member>) {
        if (PatchProxy.proxy(arrayOf<Any>(list), this, changeQuickRedirect, false, 9413).isSupported) {
            return
        }
        // distinct() keeps the first of each equal element by equals and hashCode and preserves
        // order, so [a, b, a] resumes with [a, b]; an empty list resumes with an empty list.
        continuation.resume(list.distinct())
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
