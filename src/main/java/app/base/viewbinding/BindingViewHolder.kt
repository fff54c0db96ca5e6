/*
 * Wraps a ViewBinding in a RecyclerView view holder whose item view is the binding's root.
 */
package app.base.viewbinding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder<VB: ViewBinding>(
    @JvmField val binding: VB
) : RecyclerView.ViewHolder(binding.root)
