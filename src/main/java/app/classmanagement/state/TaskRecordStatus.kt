/*
 * Carries a task record's status code, the viewer's role and a first-show flag.
 */
package app.classmanagement.state

data class TaskRecordStatus(
    val status: Int? = null,
    val isTeacher: Boolean,
    val isFirstShow: Boolean = true
)
