/*
 * Renders rows of titled text as sections of rounded cards in a RecyclerView. Each item is cast to
 * the row type T. onBindViewHolder sets the spacing, background shape and divider from the row's
 * firstRow and lastRow flags, then sets the title. bindInfoItems then rebuilds the message column,
 * and createInfoTextView makes each TextView in it. Subclasses override these two hooks to change
 * how messages are laid out or styled while keeping the card shape.
 */
package contact.ui.info.card

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.base.viewbinding.BindingViewHolder
import app.contact.binding.UserCardFieldBinding
import app.contact.infocard.InfoRow
import ui.adapter.InflatingAdapter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.extension.getDimension
import com.zalvolia.android.ecp.ui.extension.getDimensionPixelSize

abstract class InfoCardAdapter<T : InfoRow> : InflatingAdapter<Any, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val binding = UserCardFieldBinding.inflate(inflater, group, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val viewHolder = holder as BindingViewHolder<UserCardFieldBinding>
        val row = item as T

        val params = viewHolder.binding.rootLayout.layoutParams
        // The margin is changed only when the root's params are RecyclerView.LayoutParams, which
        // carry margins; with any other params type the spacing is left as inflated.
        val marginLayoutParams = if (params is RecyclerView.LayoutParams) {
            params
        } else {
            null
        }
        marginLayoutParams?.apply {
            // Only a card's first row gets a 16dp gap above it, so rows of one card touch while
            // separate cards are spaced apart; the explicit 0 matters because recycled holders may
            // still carry an old first-row margin.
            this.topMargin = if (row.firstRow) {
                getDimensionPixelSize(R.dimen.size_16_dp)
            } else {
                0
            }
            // Assigning layoutParams back makes the view request a layout with the new margin;
            // changing the fields alone would not trigger one.
            viewHolder.binding.rootLayout.layoutParams = this
        }
        // The background is chosen by position. A row that is both first and last gets the
        // single-card drawable, and first or last rows get their own drawables. Middle rows get a
        // plain white fill. Example: a three-row card binds first, white, then last.
        if (row.firstRow && row.lastRow) {
            viewHolder.binding.rootLayout.setBackgroundResource(R.drawable.contact_bg_info_card_single)
        } else {
            if (row.firstRow) {
                viewHolder.binding.rootLayout.setBackgroundResource(R.drawable.contact_bg_info_card_first)
            } else {
                if (row.lastRow) {
                    viewHolder.binding.rootLayout.setBackgroundResource(R.drawable.contact_bg_info_card_last)
                } else {
                    viewHolder.binding.rootLayout.setBackgroundColor(Color.WHITE)
                }
            }
        }

        // The divider separates a row from the one above it, so it is hidden only on a card's
        // first row.
        viewHolder.binding.divider.isVisible = row.firstRow.not()

        viewHolder.binding.rowTitle.text = row.title

        bindInfoItems(viewHolder, row)
    }

    open fun bindInfoItems(holder: BindingViewHolder<UserCardFieldBinding>, info: T) {
        val parent = holder.binding.messagesContainer
        // Clearing first is required because a recycled holder still contains the TextViews of the
        // row it showed before.
        parent.removeAllViews()

        val size = info.messages.size
        if (size > 0) {
            for (i in 0 until size) {
                val textExtra = createInfoTextView(parent.context, i)
                // i always stays below size, so getOrNull finds an element; a null message leaves
                // the TextView's text empty.
                val message = info.messages.getOrNull(i)
                textExtra.text = message?.text
                parent.addView(textExtra)
            }
        }
    }

    /**
     * Each message view is 230dp wide, wraps its height, uses the secondary text colour and aligns
     * text to the end. Every view after index 0 gets a 6dp top margin, so lines in a column are
     * spaced while the first sits flush.
     */
    open fun createInfoTextView(context: Context, index: Int): TextView {
        return TextView(context).apply {
            val type = ViewGroup.LayoutParams.WRAP_CONTENT
            this.layoutParams = ViewGroup.MarginLayoutParams(getDimensionPixelSize(R.dimen.size_230_dp), type).apply {
                if (index > 0) {
                    this.topMargin = getDimensionPixelSize(R.dimen.size_6_dp)
                }
            }
            setTextColor(getColor(R.color.ecp_common_text_2))
            // The text size is read from a dimension resource rather than given as a literal
            // number.
            textSize = R.dimen.size_14_sp.getDimension()
            gravity = Gravity.END
        }
    }
}
