/*
 * Returns the detail state unchanged, for places that need a state-to-state function.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailState

internal object ViewCreatedStateIdentity : (ClassManagementDetailState) -> ClassManagementDetailState {
    override fun invoke(state: ClassManagementDetailState) = state
}
