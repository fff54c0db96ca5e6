/*
 * Lists calendar items in a RecyclerView, showing each item's summary and a check icon when its
 * isChoose flag is set, and sending taps on a row to ChooseCalendarClickListener along with this
 * adapter, the row's holder, its position and its item. Every overridden method first passes its
 * arguments to PatchProxy.proxy. When the returned result reports isSupported, the method returns
 * that result, or simply returns, without running its own body. A null items list gives a count of
 * zero, so no rows are bound.
 */
package app.calendar.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.animation.setDebouncedClick
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.adapter.ChooseCalendarClickListener
import com.zalvolia.android.ecp.calendar.impl.adapter.ChooseCalendarItem

class ChooseCalendarAdapter(
    val items: List<ChooseCalendarItem>?,
    val onItemChosen : ((position: Int, id: Long, name: String, isChooseMyCalendar: Int) -> Unit)?,
    val onDone: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Holds bound holders. A holder is appended only while the list has fewer entries than items,
     * so it never grows past items.size. A recycled holder that is bound again may be appended a
     * second time.
     */
    var viewHolders = arrayListOf<ChooseCalendarViewHolder>()

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 983)
        if (result.isSupported) return result.result as Int
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ChooseCalendarViewHolder
        if (PatchProxy.proxy(arrayOf<Any?>(holder, position), this, null, false, 982).isSupported) return
        if(items == null) return
        if(viewHolders.size < items.size)
            viewHolders.add(holder)
        val item = items[position]
        holder.summary.text = item.summary ?: ""
        if(item.isChoose)
            // INVISIBLE rather than GONE keeps the icon's layout space in unchecked rows.
            holder.checkIcon.visibility = View.VISIBLE
        else
            holder.checkIcon.visibility = View.INVISIBLE
        holder.itemLayout.setDebouncedClick(
            onClick = ChooseCalendarClickListener(this, holder, position, item)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, null, false, 984)
        if (result.isSupported) return result.result as ChooseCalendarViewHolder
        return ChooseCalendarViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_choose_calendar_item, parent, false)
        )
    }

    class ChooseCalendarViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val summary = view.findViewById<TextView>(R.id.choose_calendar_summary)
        val checkIcon = view.findViewById<AppCompatImageView>(R.id.choose)
        val itemLayout = view.findViewById<ConstraintLayout>(R.id.item_layout)
    }
}
