/*
 * Shows selected picker items as rows with a title, an optional subtitle and tag, and an avatar.
 * Tapping a row's delete button reports that row's item through onItemClick. bindItem from
 * ClickableAdapter runs on each bind before the row's fields are filled.
 */
package app.search.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.base.viewbinding.BindingViewHolder
import app.contact.binding.SelectedContactItemBinding
import app.ui.list.ClickableAdapter
import contact.picker.click.PickerItem

class SearchResultAdapter : ClickableAdapter<PickerItem>() {

    @JvmField
    var onItemClick: ((PickerItem) -> Unit)? = null

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding = SelectedContactItemBinding.inflate(inflater, group, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any
    ) {
        val binding = (holder as BindingViewHolder<SelectedContactItemBinding>).binding
        item as PickerItem
        bindItem(holder, item)
        // A new listener is set on every bind, so a recycled row's delete button reports the item
        // the row now shows.
        binding.delete.setOnClickListener(SelectedItemClickListener(this, item))
        binding.title.text = item.title
        // The subtitle and tag are hidden when blank, but their text is still set either way.
        binding.subtitle.isVisible = !item.subtitle.isBlank()
        binding.subtitle.text = item.subtitle
        binding.tag.isVisible = !item.tag.isBlank()
        binding.tag.text = item.tag
        // count is passed as the placeholder image and description as the image URI.
        binding.avatar.setPlaceholderImage(item.count)
        binding.avatar.setImageURI(item.description)
    }
}
