/*
 * Creates each row holder by inflating a view binding through the constructor's factory and
 * wrapping it, so subclasses bind rows through holder.binding.
 */
package app.list.diff

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvolia.android.ecp.basecomponent.adapter.BaseRecyclerViewAdapter

abstract class ViewBindingAdapter<Data, VB : ViewBinding>(
    private val viewBindingFactory: (
        inflater: LayoutInflater,
        container: ViewGroup,
        attach: Boolean
    ) -> VB
) : BaseRecyclerViewAdapter<Data, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        group: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // attach is false because RecyclerView adds the row view to its parent itself.
        val binding = viewBindingFactory(LayoutInflater.from(group.context), group, false)
        return ViewBindingHolder(binding)
    }

    inner class ViewBindingHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
