/*
 * Exposes ClassManagementDetailState.needUpdateId as a property reference value.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailState

val needUpdateIdRef = ClassManagementDetailState::needUpdateId
