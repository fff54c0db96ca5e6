package app.list.diff

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import app.statusbar.list.adapter.ChatItemList
import com.ss.android.ugc.bytex.pthread.base.PThreadExecutorsUtils

@SuppressLint("NotifyDataSetChanged")
open class GenericDiffAdapter<Data> : ChatItemList() {
    private val tag = javaClass.simpleName
    val items: ArrayList<Data> = ArrayList()
    private val executor = PThreadExecutorsUtils.newFixedThreadPool(2)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var version = 0

    init {
        // itemList is items itself, so edits made through update() show in itemList.
        itemList = items
    }

    fun getItem(position: Int): Data {
        // Unchecked cast: itemList must hold only Data, or the failure surfaces where the result
        // is used.
        return itemList[position] as Data
    }

    fun update(index: Int, data: Data) {
        // Replaces in place and refreshes one row. index must be below items.size, or an
        // IndexOutOfBoundsException is thrown.
        items[index] = data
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
