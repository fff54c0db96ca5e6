/*
 * Forwards each DiffUtil update to the adapter as the matching ranged notify, logging it first, so
 * a diff result dispatched through this callback refreshes only the rows it touches.
 */
package app.list.diff

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.edu.log.api.LogDelegator

class AdapterListUpdateCallback(
    private val adapter: RecyclerView.Adapter<*>,
    name: String,
) : ListUpdateCallback {
  /**
   * An empty name falls back to a fixed tag, so log lines never carry an empty tag.
   */
  private val tag = name.ifEmpty { "BaseListUpdateCallback" }
  override fun onInserted(position: Int, count: Int) {
    LogDelegator.d(tag, "onInserted: $position, $count")
    adapter.notifyItemRangeInserted(position, count)
  }

  override fun onRemoved(position: Int, count: Int) {
    LogDelegator.d(tag, "onRemoved: $position, $count")
    adapter.notifyItemRangeRemoved(position, count)
  }

  override fun onMoved(fromPosition: Int, toPosition: Int) {
    LogDelegator.d(tag, "onMoved: $fromPosition, $toPosition")
    adapter.notifyItemMoved(fromPosition, toPosition)
  }

  override fun onChanged(position: Int, count: Int, payload: Any?) {
    LogDelegator.d(tag, "onChanged: $position, $count, $payload")
    // The payload passes through unchanged; a null payload makes RecyclerView fully rebind those
    // rows.
    adapter.notifyItemRangeChanged(position, count, payload)
  }
}
