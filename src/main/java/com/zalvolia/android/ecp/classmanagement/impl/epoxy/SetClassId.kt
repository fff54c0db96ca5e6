package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementDetailState2
import com.zalvolia.android.ecp.clazz.model.ManagementClass

/**
 * 更新班级信息
 */
class SetClassId(private val classInfo: ManagementClass) : (ClassManagementDetailState2) -> ClassManagementDetailState2 {
    /**
     * Replaces classInfo as a whole; copy carries every other state field over unchanged.
     */
    override operator fun invoke(oldState: ClassManagementDetailState2): ClassManagementDetailState2 {
        return oldState.copy(classInfo = classInfo)
    }
}
