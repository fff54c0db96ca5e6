/*
 * Selects the integer list status from the class management state for subscribers.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementState

internal val listStatusGetter: (ClassManagementState) -> Int = ClassManagementState::listStatus
