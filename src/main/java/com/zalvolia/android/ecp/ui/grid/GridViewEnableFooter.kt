package com.zalvolia.android.ecp.ui.grid

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListAdapter
import app.collapse.Collapsible

/**
 * A grid of four columns that lays out every item of its adapter (it sits in a scrolling list, so
 * it scrolls nothing itself). With an expand control, it shows only its first fold rows until the
 * control is tapped; footers without a parent are added below the items.
 */
class GridViewEnableFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val observer = object : DataSetObserver() {
        override fun onChanged() = layoutItems()
    }
    private var foldNum = 0
    private var folded = true
    private var expendControl: View? = null
    private val footers = ArrayList<View>()
    private var onItemClickListener: AdapterView.OnItemClickListener? = null
    private var onItemLongClickListener: AdapterView.OnItemLongClickListener? = null

    var adapter: ListAdapter? = null
        set(value) {
            field?.unregisterDataSetObserver(observer)
            field = value
            value?.registerDataSetObserver(observer)
            layoutItems()
        }

    init {
        orientation = VERTICAL
    }

    /** The rows shown while folded. */
    fun setFoldNum(rows: Int) {
        foldNum = rows
        layoutItems()
    }

    /** Makes view the control that folds and expands the grid, shown as a footer if it has no place yet. */
    fun addExpendControlView(view: View) {
        clearFooters()
        expendControl = view
        if (view.parent == null) footers.add(view)
        view.setOnClickListener {
            folded = !folded
            layoutItems()
        }
        layoutItems()
    }

    fun clearFooters() {
        expendControl?.setOnClickListener(null)
        expendControl = null
        footers.clear()
        layoutItems()
    }

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: AdapterView.OnItemLongClickListener?) {
        onItemLongClickListener = listener
    }

    private fun layoutItems() {
        removeAllViews()
        val adapter = adapter ?: return
        val foldable = expendControl != null && foldNum > 0
        val shown = if (foldable && folded) minOf(adapter.count, foldNum * COLUMNS) else adapter.count
        var row: LinearLayout? = null
        for (position in 0 until shown) {
            if (position % COLUMNS == 0) {
                row = LinearLayout(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
            }
            val item = adapter.getView(position, null, this)
            // an item's own click listener comes first, as in a grid
            if (!item.hasOnClickListeners()) {
                // an adapter may hand the same item back at another place: the place is read at the tap
                item.setOnClickListener {
                    val row = it.parent as LinearLayout
                    val current = indexOfChild(row) * COLUMNS + row.indexOfChild(it)
                    onItemClickListener?.onItemClick(null, it, current, adapter.getItemId(current))
                }
            }
            item.setOnLongClickListener {
                onItemLongClickListener?.onItemLongClick(null, it, position, adapter.getItemId(position)) ?: false
            }
            (item.parent as? android.view.ViewGroup)?.removeView(item)
            row!!.addView(item, LayoutParams(item.layoutParams?.width ?: 0, item.layoutParams?.height ?: LayoutParams.WRAP_CONTENT))
        }
        footers.forEach { addView(it) }
        (expendControl as? Collapsible)?.let { if (folded) it.fold() else it.expend() }
    }

    companion object {
        private const val COLUMNS = 4
    }
}
