/*
 * Base item delegate that turns context-based view holder creation into a call that takes a
 * LayoutInflater. Subclasses inflate their layouts directly, and the final override keeps them
 * from replacing this step.
 */
package ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate as BindingAdapter

abstract class InflatingAdapter<T : Any, VH : RecyclerView.ViewHolder> : BindingAdapter<T, VH>() {

    final override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
        return onCreateViewHolder(LayoutInflater.from(context), parent)
    }

    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

}
