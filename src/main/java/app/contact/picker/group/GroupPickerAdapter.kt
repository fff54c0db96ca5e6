/*
 * Binds a group conversation into the shared member-pick row. It shows the group's name and
 * avatar, plus a type mark whose text comes from IClassManagementApi.
 */
package app.contact.picker.group

import com.zalvolia.android.ecp.R
import androidx.recyclerview.widget.RecyclerView
import app.base.viewbinding.BindingViewHolder
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import app.contact.binding.ItemContactsMemberPickUserBinding
import contact.picker.click.SelectableGroup
import app.ui.list.BaseBindingItem
import app.animation.setGone
import app.animation.setVisibleOrInvisible
import app.animation.setAvatar

class GroupPickerAdapter : BaseBindingItem<SelectableGroup>() {
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, d: Any) {
    holder as BindingViewHolder<ItemContactsMemberPickUserBinding>
    val item = d as SelectableGroup
    bind(holder, item)
    holder.binding.name.text = item.data.conversation.name
    holder.binding.avatar.setAvatar(item.data.conversation.avatarURL, R.drawable.ic_avatar_default)
    // The mark is visible only when the type description is non-blank and is otherwise made
    // invisible. For example, a blank description hides the mark, and the next line still sets the
    // mark's text to that blank string.
    holder.binding.mark.setVisibleOrInvisible(IClassManagementApi.conversationTypeDesc(item.data.conversation).isNotBlank())
    holder.binding.mark.text = IClassManagementApi.conversationTypeDesc(item.data.conversation)
    holder.binding.subtitle.setGone()
  }
}
