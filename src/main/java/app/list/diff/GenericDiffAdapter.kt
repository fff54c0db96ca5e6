package app.list.diff

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import com.drakeet.multitype.MultiTypeAdapter as ChatItemList
import com.ss.android.ugc.bytex.pthread.base.PThreadExecutorsUtils

@SuppressLint("NotifyDataSetChanged")
open class GenericDiffAdapter<Data> : ChatItemList() {
    @JvmField val tag = javaClass.simpleName
    @JvmField val itemArray: ArrayList<Data> = ArrayList()
    companion object {
        // One pool shared by all adapters, so discarded adapters leave no threads behind.
        private val executor = PThreadExecutorsUtils.newFixedThreadPool(2)
    }
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField var version = 0
    private val unappliedCallbacks = ArrayList<() -> Unit>()

    init {
        // items is itemArray itself, so edits made through update() show in items.
        items = itemArray as List<Any>
    }

    fun getItem(position: Int): Data {
        // Unchecked cast: items must hold only Data, or the failure surfaces where the result
        // is used.
        return items[position] as Data
    }

    /**
     * Shows [newItems]: the difference to the shown items is worked out on the executor and applied
     * on the main thread (RightDiffComputeTask, RightDiffApplyTask), then [callback] runs; a later
     * call supersedes a result not applied yet, and the callbacks of superseded results run when
     * the later one is applied (calls come from the main thread, where results are applied).
     */
    fun submit(newItems: Collection<Data>, callback: (() -> Unit)? = null) {
        version++
        callback?.let { unappliedCallbacks += it }
        val callbacks = ArrayList(unappliedCallbacks)
        executor.execute(RightDiffComputeTask(this, newItems, version) {
            unappliedCallbacks.clear()
            callbacks.forEach { it() }
        })
    }

    fun update(index: Int, data: Data) {
        // Replaces in place and refreshes one row. index must be below itemArray.size, or an
        // IndexOutOfBoundsException is thrown.
        itemArray[index] = data
        notifyItemChanged(index)
    }

    open fun itemSame(oldItem: Data, newItem: Data): Boolean {
        return oldItem == newItem
    }

    open fun contentSame(oldItem: Data, newItem: Data): Boolean {
        // With the default of true, items matched by itemSame are never redrawn. Override this to
        // catch content changes.
        return true
    }

    open fun changePayload(oldItem: Data, newItem: Data): Any? {
        return null
    }

    /**
     * Both lists must stay unchanged while DiffUtil compares them.
     */
    inner class ItemDiffCallback(
        val oldList: List<Data>,
        val newList: List<Data>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return itemSame(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return contentSame(oldItem, newItem)
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return changePayload(oldItem, newItem)
        }
    }
}
