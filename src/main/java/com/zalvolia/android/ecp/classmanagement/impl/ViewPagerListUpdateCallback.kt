/*
 * Relays DiffUtil update events to the detail fragment's pager adapter as the matching item
 * notifications, reaching the fragment through a weak reference.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import androidx.recyclerview.widget.ListUpdateCallback
import com.bytedance.edu.log.api.LogDelegator
import java.lang.ref.WeakReference

class ViewPagerListUpdateCallback(
    val reference: WeakReference<ClassManagementDetailFragment>,
) : ListUpdateCallback {
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        // Every callback does nothing once the fragment has been collected or while it has no
        // adapter.
        reference.get()?.run {
            LogDelegator.i("ClassManagementDetailFragment", "onMoved: $fromPosition $toPosition")
            viewPagerAdapter?.notifyItemMoved(fromPosition, toPosition)
        }
    }

    override fun onInserted(position: Int, count: Int) {
        reference.get()?.run {
            viewPagerAdapter?.notifyItemRangeInserted(position, count)
            LogDelegator.i(
                "ClassManagementDetailFragment",
                "onInserted: $position $count"
            )
        }

    }

    override fun onRemoved(position: Int, count: Int) {
        reference.get()?.run {
            LogDelegator.i(
                "ClassManagementDetailFragment",
                "onRemoved: $position $count"
            )
            viewPagerAdapter?.notifyItemRangeRemoved(position, count)

        }
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        reference.get()?.run {
            LogDelegator.i("ClassManagementDetailFragment", "onChanged: $position $count")
            // The payload is forwarded unchanged, so the adapter can apply a partial update if it
            // supports one.
            viewPagerAdapter?.notifyItemRangeChanged(position, count, payload)
        }
    }

}
