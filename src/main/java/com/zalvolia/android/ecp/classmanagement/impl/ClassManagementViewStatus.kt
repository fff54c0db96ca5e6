package com.zalvolia.android.ecp.classmanagement.impl

/** Whether a load of the class detail is under way or done. */
enum class ClassManagementViewStatus {
    LOADING,
    LOADED
}

/** The task filter of the class detail; [value] is what the detail's state keeps. */
enum class CourseStatus(val value: Int) {
    ALL(0),
    UPCOMING(1),
    COMPLETED(2),
    PENDING_TEACHER_CONFIRMATION(3)
}

/** What the class detail tells of the class beyond its info: an archived class takes no new tasks. */
data class ClassSummary(val isArchivedClass: Boolean = false)
