/*
 * A state reducer that holds a ManagementClass from construction and copies it into the state's
 * classInfo on each invoke.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementDetailSubState
import com.zalvolia.android.ecp.clazz.model.ManagementClass

/**
 * 更新班级信息
 */
class SetClassId<A, B, C, D, T>(private val classInfo: ManagementClass) : (ClassManagementDetailSubState<A, B, C, D, T>) -> ClassManagementDetailSubState<A, B, C, D, T> {
    override operator fun invoke(oldState: ClassManagementDetailSubState<A, B, C, D, T>): ClassManagementDetailSubState<A, B, C, D, T> {
        // TopTaskRecord reads classInfo.iD from this field, so a null here makes it store a Fail.
        return oldState.copy(classInfo = classInfo)
    }
}
