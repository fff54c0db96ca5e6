/*
 * Implements the count and item lookup of a list adapter over items, leaving view creation to
 * subclasses; an item's id is its position. Count and lookup return PatchProxy's result instead
 * when it reports support.
 */
package app.adapter

import android.widget.BaseAdapter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult

abstract class ItemListAdapter(var items: List<Any?>) : BaseAdapter() {
    override fun getCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 15299)
        if (result.isSupported) {
            return result.result as Int
        }
        return items.size
    }

    override fun getItem(position: Int): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(position), this, null, false, 15298)
        if (result.isSupported) {
            return result.result
        }
        // A position outside 0 until items.size throws from the list.
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
