/*
 * Exposes the classInfo property of the class detail state as a property reference for use in this
 * package.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailState
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import kotlin.reflect.KProperty1

internal val classInfoProperty: KProperty1<ClassManagementDetailState, ManagementClass?> = ClassManagementDetailState::classInfo
