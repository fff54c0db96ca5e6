/*
 * Lets a DiffListAdapter take its item comparisons from a DiffCallback that can be set at runtime.
 * When no callback is set, contents always count as the same, item identity falls back to the
 * parent's check, and no change payload is produced.
 */
package app.diff

import app.list.diff.DiffListAdapter

class DiffAdapter : DiffListAdapter() {

    var callback: DiffCallback? = null

    override fun contentSame(oldItem: Any?, newItem: Any?): Boolean {
        return callback?.areContentsTheSame(oldItem, newItem) ?: true
    }

    override fun itemSame(oldItem: Any?, newItem: Any?): Boolean {
        return callback?.areItemsTheSame(oldItem, newItem) ?: super.itemSame(oldItem, newItem)
    }

    override fun changePayload(oldItem: Any?, newItem: Any?): Any? {
        return callback?.getChangePayload(oldItem, newItem)
    }

    interface DiffCallback {

        fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean

        fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean

        fun getChangePayload(oldItem: Any?, newItem: Any?): Any?
    }
}
