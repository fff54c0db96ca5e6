/*
 * Exposes the detail state's class info unchanged, so it may be null.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailState
import com.zalvolia.android.ecp.clazz.model.ManagementClass

internal val ClassManagementDetailState.classInfoGetter: ManagementClass?
    get() = classInfo
