/*
 * Binds organisation search rows, each with a title, an optional subtitle, an avatar with a
 * placeholder, a checkbox and a next-level button. The two-argument bind fills the whole row. The
 * payload bind attaches click listeners each time. When a payload arrives it updates only the
 * selection-dependent views; otherwise it hands off to ClickableAdapter.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.viewbinding.BindingViewHolder
import app.contact.binding.PickInstitutionMemberBinding
import contact.picker.click.SelectableOrg

class SearchResultItem : ClickableAdapter<SelectableOrg>() {

    @JvmField
    var onItemClick: ((item: SelectableOrg) -> Unit)? = null

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding =
            PickInstitutionMemberBinding.inflate(inflater, group, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, d: Any) {
        val binding =
            (holder as BindingViewHolder<PickInstitutionMemberBinding>).binding
        val item = d as SelectableOrg
        bindItem(holder, item)
        binding.title.text = item.data.title
        // The checkbox is removed from layout, not disabled, when the item is not selectable.
        binding.checkBox.visibility = if (item.isSelectable) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.checkBox.isSelected = item.isSelected
        binding.checkBox.isActivated = item.cancelable
        // The arrow shows only when createMembersLoader returns non-null, and it is disabled while
        // the org is selected.
        binding.nextLevel.visibility = if (item.data.createMembersLoader() != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.nextLevel.isEnabled = !item.isSelected
        // count is passed as the placeholder and description as the image URI.
        binding.avatar.setPlaceholderImage(item.data.count)
        binding.avatar.setImageURI(item.data.description)
        // A whitespace-only subtitle counts as blank and hides the view.
        binding.subtitle.visibility = if (item.data.subtitle.isBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.subtitle.text = item.data.subtitle
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        d: Any,
        payloads: List<Any>
    ) {
        val binding =
            (holder as BindingViewHolder<PickInstitutionMemberBinding>).binding
        val item = d as SelectableOrg
        // Listeners are reattached on every bind, including payload-only ones, so they always
        // capture the current item.
        binding.rootLayout.setOnClickListener(ActionClickListener(this, item))
        binding.nextLevel.setOnClickListener(ActionItemClickListener(this, item))
        if (payloads.isNotEmpty()) {
            binding.checkBox.isSelected = item.isSelected
            // These two lines must stay in step with the matching lines of the full bind above.
            binding.nextLevel.isEnabled = !item.isSelected
        } else {
            super.onBindViewHolder(holder, d, payloads)
        }
    }
}
