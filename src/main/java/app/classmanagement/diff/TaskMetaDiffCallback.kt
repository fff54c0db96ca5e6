/*
 * Compares two TaskMeta lists for DiffUtil: rows are the same item when their taskId matches, and
 * unchanged when the whole TaskMeta is equal. Each override first asks PatchProxy for a result
 * and, if it reports support, returns that result cast to the expected type; otherwise it computes
 * from the two lists. getChangePayload returns null, so changed rows carry no partial payload.
 */
package app.classmanagement.diff

import androidx.recyclerview.widget.DiffUtil
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.state.TaskMeta

class TaskMetaDiffCallback(val oldDatas: List<TaskMeta>, val newDatas: List<TaskMeta>) : DiffUtil.Callback(){

    override fun getNewListSize(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 4724)
        if (!proxyResult.isSupported) {
            return newDatas.size
        }
        return proxyResult.result as Int
    }

    override fun getOldListSize(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 4726)
        if (!proxyResult.isSupported) {
            return oldDatas.size
        }
        return proxyResult.result as Int
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(Integer.valueOf(oldItemPosition), Integer.valueOf(newItemPosition)), this, null, false, 4727)
        if (!proxyResult.isSupported) {
            // Compares with TaskMeta's equals; DiffUtil calls this only for pairs that
            // areItemsTheSame already matched.
            return oldDatas[oldItemPosition] == newDatas[newItemPosition]
        }
        return proxyResult.result as Boolean
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(Integer.valueOf(oldItemPosition), Integer.valueOf(newItemPosition)), this, null, false, 4725)
        if (!proxyResult.isSupported) {
            // Matching on taskId alone means a renamed task shows as a change, not a removal plus
            // an insertion.
            return oldDatas[oldItemPosition].taskId == newDatas[newItemPosition].taskId
        }
        return proxyResult.result as Boolean
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return null
    }

}
