/*
 * Keeps the item list behind a RecyclerView and sends the matching notification for each change.
 * Direct edits change the list and then call the notify method for the affected positions. diff
 * and asyncDiff build a DiffUtil result through DiffCallback, which defers to the overridable
 * itemSame, contentSame and changePayload. They then swap in the new list and dispatch the result.
 * asyncDiff computes the result on a shared pool and applies it on the main thread only if no
 * other change has bumped the generation counter since. Payloads produced by changePayload come
 * back through onBindViewHolder into bindPayloads.
 */
package com.zalvolia.android.ecp.basecomponent.adapter

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.list.diff.AdapterListUpdateCallback
import com.ss.android.ugc.bytex.pthread.base.PThreadExecutorsUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * RecyclerView 通用 Adapter 基类
 */
@SuppressLint("NotifyDataSetChanged")
abstract class BaseRecyclerViewAdapter<Data, VH : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<VH>() {

    // 当前 adapter 对应的 tag
    private val tag = javaClass.simpleName

    /**
     * 默认开启有稳定 ID, 子类若有需要, 可调用 setHasStableIds(false) 改回为无稳定 ID
     */
    init {
        // Stable IDs come from getItemId, which hashes each item, so two equal items get the same
        // ID.
        setHasStableIds(true)
    }

    // 数据列表
    private val items = ArrayList<Data>()

    // DiffCalculate 任务在固定大小的线程池中执行
    private companion object {
        // This pool lives in the companion object, so every adapter instance shares it and at most
        // two diff calculations run at once.
        private val diffExecutor = PThreadExecutorsUtils.newFixedThreadPool(2)
    }

    // 监听当前异步 Diff 的计数，序号递增，更新时记录本次序号，异步更新完毕时比较当前序号判断顺序是否正确
    private var maxAsyncDiffGeneration = 0

    // 使用主线程 Handler 确保 Adapter 的更新在主线程进行
    private val handler = Handler(Looper.getMainLooper())

    override fun getItemId(position: Int): Long {
        // A null item, possible only when Data is nullable, gets ID 0.
        return (getItem(position)?.hashCode()?.toLong() ?: 0)
    }

    /**
     * 全量替换布局
     */
    fun resetAll(results: Collection<Data>) {
        // Bumping the generation makes any in-flight asyncDiff result be dropped when it arrives,
        // so it cannot overwrite this list.
        maxAsyncDiffGeneration++
        items.clear()
        if (results.isNotEmpty()) {
            items.addAll(results)
        }

        notifyDataSetChanged()
    }

    fun clear() {
        maxAsyncDiffGeneration++
        items.clear()
        notifyDataSetChanged()
    }

    fun add(data: Data) {
        maxAsyncDiffGeneration++
        items.add(data)
        // The new item is at the last index, so that is the position reported as inserted.
        notifyItemInserted(items.size - 1)
    }

    fun add(data: Data, index: Int) {
        maxAsyncDiffGeneration++
        items.add(index, data)
        notifyItemInserted(index)
    }

    fun addAll(results: Collection<Data>) {
        if (results.isEmpty()) {
            return
        }
        maxAsyncDiffGeneration++
        items.addAll(results)
        // The range starts at the old size: with 5 items, adding 3 gives
        // notifyItemRangeInserted(5, 3).
        notifyItemRangeInserted(items.size - results.size, results.size)
    }

    /**
     * 同步更新数据，可以添加和删除数据
     */
    fun diff(newItems: Collection<Data>) {
        maxAsyncDiffGeneration++
        if (items.isEmpty()) {
            items.addAll(newItems)
            notifyDataSetChanged()
            return
        }

        // The diff works on copies so its callback reads fixed lists while items is cleared and
        // refilled.
        val old = ArrayList<Data>(items)
        val new = ArrayList<Data>(newItems)
        // Passing true asks DiffUtil to also detect moves.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(old, new), true)
        items.clear()
        items.addAll(new)
        // The result is dispatched after items holds the new list, so binds triggered by the
        // dispatch read the new data.
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this, tag))
    }

    fun update(index: Int, data: Data) {
        items[index] = data
        notifyItemChanged(index)
    }

    fun remove(data: Data) {
        val index = getIndex(data)
        if (index < 0) {
            return
        }
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    fun remove(startPosition: Int, endPosition: Int) {
        if (startPosition < 0 || endPosition >= items.size || startPosition > endPosition) {
            return
        }
        // Removing from the end downward keeps the lower indices valid: remove(2, 4) removes 4,
        // then 3, then 2, each notified separately.
        for (i in endPosition downTo startPosition) {
            items.removeAt(i)
            notifyItemRemoved(i)
        }
    }

    open fun contentSame(oldItem: Data?, newItem: Data?): Boolean {
        // Returning true means a matched item is never reported as changed unless a subclass
        // overrides this.
        return true
    }

    open fun itemSame(oldItem: Data?, newItem: Data?): Boolean {
        // By default, items are matched by equals.
        return oldItem == newItem
    }

    open fun changePayload(oldItem: Data?, newItem: Data?): Any? {
        return null
    }

    open fun bindPayloads(holder: VH, position: Int, payloads: List<Any>) {
    }

    /**
     * 数据异步 Diff 替换
     *
     * @param notifyDiffComplete 提供一个通知 Diff 回调，当使用刷新提示消息等需要通知刷新结束时使用
     */
    fun asyncDiff(newItems: Collection<Data>, notifyDiffComplete: (() -> Unit)? = null) {
        val generation = ++maxAsyncDiffGeneration
        if (items.isEmpty()) {
            items.addAll(newItems)
            notifyDataSetChanged()
            // On this path the callback runs synchronously, before asyncDiff returns.
            notifyDiffComplete?.invoke()
            return
        }

        // The copies are taken on the calling thread before the pool thread reads them.
        val old = ArrayList<Data>(items)
        val newList = ArrayList<Data>(newItems)
        diffExecutor.execute {
            val diffResult = DiffUtil.calculateDiff(DiffCallback(old, newList), true)
            // 使用主线程 Handler 确保 Adapter 的更新在主线程进行
            handler.post {
                // 如果此次 diff 过程中发生了 asyncDiff, 取消需要执行的 diff
                if (generation == maxAsyncDiffGeneration) {
                    // When a newer change has started, this result is dropped but
                    // notifyDiffComplete is still called.
                    items.clear()
                    items.addAll(newList)
                    diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this, tag))
                    notifyDiffComplete?.invoke()
                } else {
                    // Here the stale result is discarded and the list is left as it is.
                    notifyDiffComplete?.invoke()
                }
            }
        }
    }

    /**
     * Resumes once asyncDiff calls its completion, whether the result was applied or dropped.
     */
    suspend fun asyncDiffSuspend(newItems: Collection<Data>) =
        suspendCancellableCoroutine<Unit> {
            asyncDiff(newItems) {
                it.resume(Unit)
            }
        }

    /**
     * Diff 对比，通过 RecyclerView 优化刷新
     */
    inner class DiffCallback(
        val oldItems: List<Data>,
        val newItems: List<Data>
    ) :
        DiffUtil.Callback() {

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return itemSame(oldItems[oldItemPosition], newItems[newItemPosition])
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return contentSame(oldItems[oldItemPosition], newItems[newItemPosition])
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return changePayload(oldItems[oldItemPosition], newItems[newItemPosition])
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // An empty payload list asks for a full bind. Otherwise it holds the non-null
        // changePayload values, which go to bindPayloads.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            bindPayloads(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getIndex(data: Data): Int {
        return items.indexOf(data)
    }

    fun getItem(position: Int): Data {
        return items[position]
    }

    fun getItemList(): List<Data> {
        // This returns the backing list itself rather than a copy.
        return items
    }

    /**
     * The inferred type is the mutable ArrayList, so edits made through it bypass the
     * notifications.
     */
    fun getItems() = items
    fun notifyItemChanged(data: Data) {
        notifyItemChanged(items.indexOf(data))
    }
}
