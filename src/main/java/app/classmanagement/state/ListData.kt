/*
 * Pairs the current task list with the previous one; both default to empty.
 */
package app.classmanagement.state

import com.zalvolia.android.ecp.classmanagement.impl.epoxy.state.TaskMeta

data class ListData(
    val list: List<TaskMeta> = ArrayList(),
    val oldList: List<TaskMeta> = ArrayList()
)
