/*
 * Feeds a ViewPager2 fragment adapter from a list that AsyncListDiffer compares in the background.
 * submitList hands each new list to the differ, which works out the changes with the given item
 * callback and sends them to this adapter through AdapterListUpdateCallback. getItem and
 * getItemCount read the differ's current list, so they reflect a submitted list only after its
 * diff has been applied.
 */
package app.toast.config

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult

/**
 * 支持 DiffUtil 的适配器 Adapter
 */
abstract class FragmentListAdapter<T>(
    activity: FragmentActivity,
    diff: DiffUtil.ItemCallback<T>
) : FragmentStateAdapter(activity) {
    val differ: AsyncListDiffer<T>

    val currentList: List<T>
        get() = differ.currentList

    fun submitList(list: List<T>?) {
        differ.submitList(list)
    }

    /** As submitList(list); commitCallback runs once the list is in place. */
    fun submitList(list: List<T>?, commitCallback: Runnable?) {
        differ.submitList(list, commitCallback)
    }

    fun getItem(position: Int): T {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(position), this, null, false, 15911)
        if (result.isSupported) {
            return result.result as T
        }
        return differ.currentList[position]
    }

    override fun getItemCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 15915)
        if (result.isSupported) {
            return result.result as Int
        }
        return differ.currentList.size
    }

    init {
        // The update callback wraps this adapter, so the insert, remove and change notifications
        // from each diff arrive here.
        differ = AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(diff).build())
    }
}
