/*
 * Shared base for picker rows that use the user-row layout: it creates the holder, and subclasses
 * call bind from their own onBindViewHolder to apply the common click wiring and checkbox state
 * before filling their own fields.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.viewbinding.BindingViewHolder
import app.contact.binding.ItemContactsMemberPickUserBinding
import contact.picker.click.Selectable

/**
 * @description: base class, basic abstract implementation
 */
abstract class BaseBindingItem<T : Selectable> : ClickableAdapter<T>() {

    fun bind(
        holder: BindingViewHolder<ItemContactsMemberPickUserBinding>,
        item: T
    ) {
        bindItem(holder, item)
        // The mapping is selection to isSelected and cancelable to isActivated, the same one
        // AllOptionItem uses.
        holder.binding.checkBox.isSelected = item.isSelected
        holder.binding.checkBox.isActivated = item.cancelable
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding = ItemContactsMemberPickUserBinding.inflate(inflater, group, false)
        return BindingViewHolder(binding)
    }
}
