package app.list.diff

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter as ChatItemList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@SuppressLint("NotifyDataSetChanged")
open class DiffListAdapter : ChatItemList() {
  @JvmField val tag = javaClass.simpleName
  @JvmField val itemArray: ArrayList<Any> = ArrayList()
  // Idle threads end, so a discarded adapter leaves no threads behind.
  private val executor = ThreadPoolExecutor(2, 2, 60L, TimeUnit.SECONDS, LinkedBlockingQueue())
      .apply { allowCoreThreadTimeOut(true) }
  @JvmField val mainHandler = Handler(Looper.getMainLooper())
  @JvmField var version = 0

  init {
    // items is itemArray itself, so every change to itemArray below also changes items.
    items = itemArray
  }

  fun submitList(
      target: Collection<Any>,
      committed: (() -> Unit)? = null,
  ) {
    // Each call bumps version, so curVersion tells this submit apart from later ones.
    val curVersion = ++version
    // An empty list needs no diff, so everything is added and redrawn at once. Otherwise the diff
    // runs on the pool thread.
    if (items.isEmpty()) {
      itemArray.addAll(target)
      notifyDataSetChanged()
      committed?.invoke()
    } else {
      executor.execute(LeftDiffComputeTask(this, target, curVersion, committed))
    }
  }

  /**
   * Registers a binder that takes items of any type (it casts them itself) for the items of clazz.
   */
  @Suppress("UNCHECKED_CAST")
  @JvmName("registerAny")
  fun register(clazz: Class<*>, delegate: ItemViewDelegate<Any, *>) {
    super.register(clazz as Class<Any>, delegate)
  }

  fun diff(target: Collection<Any>) {
    // Bumping version makes any pending submitList result stale.
    ++version
    if (items.isEmpty()) {
      itemArray.addAll(target)
      notifyDataSetChanged()
      return
    }
    // Copies are taken because itemArray is cleared below, before the updates are dispatched.
    val old: List<Any> = java.util.ArrayList(items)
    val new: List<Any> = java.util.ArrayList(target)
    // Passing true also reports moved items, at extra cost.
    val rst = DiffUtil.calculateDiff(DiffCallback(old, new), true)
    // itemArray must already hold the new list when the notifies go out, since the adapter reads
    // it then.
    itemArray.clear()
    itemArray.addAll(new)
    rst.dispatchUpdatesTo(AdapterListUpdateCallback(this, tag))
  }

  inner class DiffCallback(
      val oldList: List<Any>,
      val newList: List<Any>,
  ) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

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

  open fun itemSame(oldItem: Any?, newItem: Any?): Boolean {
    return oldItem == newItem
  }

  open fun contentSame(oldItem: Any?, newItem: Any?): Boolean {
    // With the default of true, items matched by itemSame never get change notifications.
    return true
  }

  open fun changePayload(oldItem: Any?, newItem: Any?): Any? {
    return null
  }
}
