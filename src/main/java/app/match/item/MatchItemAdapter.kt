/*
 * Shows search match rows in a list, inflating one contact member layout for every row and filling
 * it from a MatchItem. Each row gets an avatar from the item's icon URL, a highlighted title, and
 * a highlighted subtitle. Group results hide the subtitle, while other results show it only when
 * their content is not blank. Tapping a row passes its item to onItemClick.
 */
package app.match.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.animation.UiUtils
import app.base.viewbinding.BindingViewHolder
import app.contact.binding.ContactsMemberUserItemBinding
import ui.adapter.InflatingAdapter
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.model.MatchItem
import com.zalvolia.android.ecp.model.SearchType

class MatchItemAdapter:  InflatingAdapter<Any, RecyclerView.ViewHolder>() {
    /** Called with the tapped row's item. */
    var onItemClick: ((MatchItem) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // The item is cast to MatchItem here and below, so every item bound by this adapter must
        // be a MatchItem even though the list type is Any.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item as MatchItem) }
        (holder as BindingViewHolder<ContactsMemberUserItemBinding>).binding
            .let { binding ->
                val matchItem = item as MatchItem
                binding.avatar.loadAvatarFromUrl(matchItem.iconURL)
                // with makes IClassManagementApi the receiver in scope for the highLightText call.
                with(IClassManagementApi) { binding.name.highLightText(matchItem.title) }
                if (matchItem.searchType == SearchType.Group.value) {
                    UiUtils.setGone(binding.subtitle)
                } else {
                    binding.subtitle.isVisible = !matchItem.content.isNullOrBlank()
                    with(IClassManagementApi) { binding.subtitle.highLightText(matchItem.content) }
                }
            }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding = ContactsMemberUserItemBinding.inflate(inflater, group, false)
        // Every row uses this one binding type, and onBindViewHolder relies on that for its
        // unchecked cast.
        return BindingViewHolder<ContactsMemberUserItemBinding>(binding)
    }

}
