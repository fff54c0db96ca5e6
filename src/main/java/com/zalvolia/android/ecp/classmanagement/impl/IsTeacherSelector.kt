/*
 * Reads whether the current user is a teacher from the detail state.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailState

internal object IsTeacherSelector : (ClassManagementDetailState) -> Boolean {
    override fun invoke(state: ClassManagementDetailState): Boolean {
        return state.isTeacher
    }
}
