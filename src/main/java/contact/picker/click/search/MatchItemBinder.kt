/*
 * Binds a search match row onto the shared user-row layout. bind applies the base checkbox state
 * first. The avatar, highlighted title and optional subtitle then come from the wrapped MatchItem,
 * and the mark view is always hidden.
 */
package contact.picker.click.search

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.animation.UiUtils
import app.base.viewbinding.BindingViewHolder
import common.ui.image.ext.loadImage
import com.zalvolia.android.ecp.R
import app.contact.binding.ItemContactsMemberPickUserBinding
import app.ui.list.BaseBindingItem
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi

class MatchItemBinder : BaseBindingItem<MatchItemState>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, d: Any) {
        bind(holder as BindingViewHolder<ItemContactsMemberPickUserBinding>, d as MatchItemState)
        val binding = holder.binding
        val item = d.item
        val wrapper = item.matchItem
        binding.avatar.loadImage(wrapper.iconURL, R.drawable.ic_avatar_default)
        // highLightText is an extension from IClassManagementApi, so with brings that receiver
        // into scope.
        with(IClassManagementApi) { binding.name.highLightText(wrapper.title) }
        binding.subtitle.isVisible = !wrapper.content.isNullOrBlank()
        with(IClassManagementApi) { binding.subtitle.highLightText(wrapper.content) }
        UiUtils.setGone(binding.mark)
    }
}
