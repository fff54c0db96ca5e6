/*
 * Lists the task kinds, each with a fixed numeric id.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy.state

enum class TaskId(val id: Long) {
    ALL(0),
    NOTICE(1),
    QUESTIONNAIRE(2);
}
