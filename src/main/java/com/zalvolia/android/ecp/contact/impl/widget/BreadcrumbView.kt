/*
 * Shows a horizontal, scrollable row of text entries backed by a list of strings owned by this
 * view. The init block builds a RecyclerView whose inner adapter reads that list directly and
 * styles every entry except the last with an arrow and the text_2 colour, and the last with text_1
 * and no arrow. addItem, removeLastOne and setItems change the list and then notify the adapter,
 * also re-binding the neighbour whose last-or-not status changed. Each row gets a click listener
 * built from this view and its holder, and the position callback is stored through
 * setOnItemClickListener and read back through getOnItemClickListener.
 */
package com.zalvolia.android.ecp.contact.impl.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.extension.getDimensionPixelSize
import app.base.viewbinding.BindingViewHolder
import app.animation.setGone
import app.animation.setVisible
import app.contact.binding.BreadcrumbItemBinding
import app.diff.BreadcrumbItemClickListener

class BreadcrumbView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Stored here and returned by getOnItemClickListener; nothing in this class invokes it
     * directly.
     */
    private var onItemClickListener: ((Int) -> Unit)? = null
    /**
     * The adapter reads this list directly, so change it only through the methods below, which
     * send the matching notifications.
     */
    private val items = mutableListOf<String>()

    private val linearLayoutManager: LinearLayoutManager
    private val itemsAdapter: BreadcrumbAdapter

    init {
        val itemsRv = RecyclerView(context)
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        itemsRv.layoutManager = linearLayoutManager
        // With no item animator, insertions, removals and the arrow change on the previous row
        // apply at once rather than animating.
        itemsRv.itemAnimator = null
        itemsAdapter = BreadcrumbAdapter()
        itemsRv.adapter = itemsAdapter
        // The 16dp start and end padding, together with clipToPadding off below, lets rows scroll
        // through the padded edges instead of being cut off at them.
        getDimensionPixelSize(R.dimen.size_16_dp).also { padding ->
            itemsRv.setPadding(padding, itemsRv.paddingTop, padding, itemsRv.paddingBottom)
        }
        itemsRv.clipToPadding = false
        // The list fills the width, wraps its height and is centred vertically in this frame.
        itemsRv.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            this.gravity = Gravity.CENTER_VERTICAL
        }
        addView(itemsRv)
    }

    /**
     * After an append, the previous row must be re-bound because it is no longer last and now
     * needs its arrow; for example, [A, B] plus C inserts at 2 and changes 1.
     */
    fun addItem(item: String) {
        this.items.add(item)
        itemsAdapter.notifyItemInserted(this.items.lastIndex)
        if (this.items.size > 1) {
            itemsAdapter.notifyItemChanged(this.items.lastIndex - 1)
        }
    }

    /**
     * Does nothing on an empty list; for example, [A, B, C] removes index 2, then re-binds index 1
     * so B loses its arrow.
     */
    fun removeLastOne() {
        if (this.items.size > 0) {
            val removedIndex = this.items.lastIndex
            this.items.removeAt(removedIndex)
            itemsAdapter.notifyItemRemoved(removedIndex)
            if (this.items.isNotEmpty()) {
                // the new last item hides its arrow
                itemsAdapter.notifyItemChanged(this.items.lastIndex)
            }
        }
    }

    /**
     * Scrolls so that the row at the current last index is shown.
     */
    fun scrollToEnd() {
        linearLayoutManager.scrollToPosition(this.items.lastIndex)
    }

    /**
     * Copies the given elements into the owned list, so later changes to the caller's list do not
     * reach the view; a full refresh is used because any row's arrow may change.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<String>) {
        this.items.also {
            it.clear()
            it.addAll(items)
        }
        itemsAdapter.notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((position: Int) -> Unit)?) {
        onItemClickListener = listener
    }

    fun getOnItemClickListener(): ((position: Int) -> Unit)? {
        return onItemClickListener
    }

    inner class BreadcrumbAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each new holder's pathName gets a listener created from this view and that holder.
            return BindingViewHolder(BreadcrumbItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).also {
                it.binding.pathName.setOnClickListener(BreadcrumbItemClickListener(this@BreadcrumbView, it))
            }
        }

        override fun getItemCount(): Int {
            return this@BreadcrumbView.items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as BindingViewHolder<*>).let {
                val item = this@BreadcrumbView.items
                val itemCount = item.size
                val data = item[position]
                (it.binding as BreadcrumbItemBinding).pathName.text = data
                (it.binding as BreadcrumbItemBinding).pathName.text = data

                // With three items, positions 0 and 1 show the arrow and the text_2 colour, and
                // position 2 hides it.
                if (position < itemCount - 1) {
                    // 不是最后一个
                    (it.binding as BreadcrumbItemBinding).arrow.setVisible()
                    (it.binding as BreadcrumbItemBinding).pathName.setTextColor(getColor(R.color.ecp_common_text_2))
                } else {
                    // 是最后一个
                    (it.binding as BreadcrumbItemBinding).pathName.setTextColor(getColor(R.color.ecp_common_text_1))
                    (it.binding as BreadcrumbItemBinding).arrow.setGone()
                }
            }
        }
    }
}
