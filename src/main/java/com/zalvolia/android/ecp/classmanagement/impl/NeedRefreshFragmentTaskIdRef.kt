/*
 * Exposes ClassManagementDetailState.needRefreshFragmentTaskId as a property reference value.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailState

val needRefreshFragmentTaskIdRef = ClassManagementDetailState::needRefreshFragmentTaskId
