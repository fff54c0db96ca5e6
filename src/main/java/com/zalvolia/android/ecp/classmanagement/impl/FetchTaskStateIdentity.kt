/*
 * Stateless mapper that returns the given class-management sub-state unchanged, usable wherever a
 * state function is required.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailSubState

object FetchTaskStateIdentity : (ClassManagementDetailSubState<*, *, *, *, *>) -> ClassManagementDetailSubState<*, *, *, *, *> {
    override fun invoke(state: ClassManagementDetailSubState<*, *, *, *, *>) = state
}
