/*
 * Renders the single "all" row of the member picker, inflating its own binding and drawing its
 * checkbox from an ItemState.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.viewbinding.BindingViewHolder
import app.contact.binding.ItemContactsMemberPickAllBinding

class AllOptionItem : ClickableAdapter<ItemState>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding = ItemContactsMemberPickAllBinding.inflate(inflater, group, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, d: Any) {
        // The casts require a holder created by onCreateViewHolder above and an ItemState entry;
        // any other pairing throws ClassCastException.
        val binding = (holder as BindingViewHolder<ItemContactsMemberPickAllBinding>).binding
        val item = d as ItemState
        bindItem(holder, item)
        // Selection maps to isSelected and the cancel flag to isActivated.
        binding.checkBox.isSelected = item.selected
        binding.checkBox.isActivated = item.enabled
        binding.name.text = "全部"
    }
}
