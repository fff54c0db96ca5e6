/*
 * A shared no-argument lambda that does nothing when called.
 */
package com.zalvolia.android.ecp.im.impl.conversation

internal object GetMembersEmptyFailure : Function0<Unit> {

    override fun invoke() = Unit
}
