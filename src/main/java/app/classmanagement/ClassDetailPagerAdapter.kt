/*
 * Backs a ViewPager2 with the entries of taskMetas: each page is a sender fragment when its meta
 * is for a teacher and a receiver fragment otherwise, and the meta is passed as the fragment's
 * parcelable argument. Item ids come from each task's id so that containsItem can match them again
 * after taskMetas changes, which FragmentStateAdapter relies on to keep or drop saved fragments.
 * Every call first asks PatchProxy and returns its result when supported. taskMetas is a public
 * mutable list with no change notification here, and selectedIndex is stored but never read in
 * this class.
 */
package app.classmanagement

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailSubReceiverFragment
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailSubSenderFragment
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.state.TaskMeta

private const val TAG = "ViewPagerFragmentStateAdapter"

class ClassDetailPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    @Suppress("MemberVisibilityCanBePrivate")
    val taskMetas: MutableList<TaskMeta> = ArrayList()

    var selectedIndex = 0

    override fun getItemCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 4318)
        if (result.isSupported) {
            return result.result as Int
        }
        LogDelegator.i(TAG, "$this.getItemCount 573: $taskMetas")
        return taskMetas.size
    }

    override fun createFragment(position: Int): Fragment {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(position), this, null, false, 4319)
        if (result.isSupported) {
            return result.result as Fragment
        }
        LogDelegator.i(TAG, "createFragment: $position , ${getTaskMeta(position)}")
        val taskMeta = getTaskMeta(position)
        // A position with no meta yields a plain empty Fragment with null arguments instead of
        // throwing.
        val fragment = (if (taskMeta == null) {
            null
        } else if (taskMeta.isTeacher) {
            ClassManagementDetailSubSenderFragment()
        } else {
            ClassManagementDetailSubReceiverFragment()
        }) ?: Fragment()
        // 以 Mavericks 参数的形式传入
        fragment.arguments = taskMeta?.let { meta ->
            val bundle = Bundle()
            bundle.putParcelable("mavericks:arg", meta)
            bundle
        }
        return fragment
    }

    override fun getItemId(position: Int): Long {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(position), this, null, false, 4312)
        if (result.isSupported) {
            return result.result as Long
        }
        val idResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(position), this, null, false, 4314)
        val taskId: Long? = if (idResult.isSupported) {
            idResult.result as Long?
        } else {
            getTaskMeta(position)?.let { taskMeta ->
                getTaskId(taskMeta)
            }
        }
        // Falls back to the position only when there is no meta at that position; for example,
        // position 3 of a two-entry list gets id 3.
        val itemId = taskId ?: position.toLong()
        LogDelegator.i(TAG, "$this.getItemId 655: ${getTaskMeta(position)} $itemId ${itemCount} ${taskMetas.size}")
        return itemId
    }

    fun getTaskMeta(position: Int): TaskMeta? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(position), this, null, false, 4316)
        if (result.isSupported) {
            return result.result as TaskMeta?
        }
        // Returns null for negative positions or positions at or past the end, instead of
        // throwing.
        return if (position < taskMetas.size && position >= 0) {
            taskMetas[position]
        } else null
    }

    override fun containsItem(itemId: Long): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(itemId), this, null, false, 4315)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Scans taskMetas linearly, comparing each task id with itemId, so this stays consistent
        // with the ids that getItemId hands out.
        return taskMetas.firstOrNull { taskMeta ->
            val id = getTaskId(taskMeta)
            LogDelegator.i(TAG, "$this.containsItem 660: $id , $itemId")
            id == itemId
        } != null
    }

    fun getTaskId(taskMeta: TaskMeta): Long {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(taskMeta), this, null, false, 4317)
        if (result.isSupported) {
            return result.result as Long
        }
        return taskMeta.taskId.id
    }
}
