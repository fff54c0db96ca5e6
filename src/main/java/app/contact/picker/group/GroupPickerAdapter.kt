package app.contact.picker.group

import com.zalvolia.android.ecp.R
import app.base.viewbinding.BindingViewHolder
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import app.contact.binding.ItemContactsMemberPickUserBinding
import contact.picker.click.SelectableGroup
import app.ui.list.BaseBindingItem
import app.animation.setGone
import app.animation.setVisibleOrInvisible
import app.animation.setAvatar

class GroupPickerAdapter : BaseBindingItem<SelectableGroup, ItemContactsMemberPickUserBinding>() {
  override fun onBindViewHolder(holder: BindingViewHolder<ItemContactsMemberPickUserBinding>, item: SelectableGroup) {
    bind(holder, item)
    holder.binding.name.text = item.data.info.name
    holder.binding.avatar.setAvatar(item.data.info.avatarURL, R.drawable.ic_avatar_default)
    // A blank group type hides the mark. The type is read again below for its text, so the
    // visibility and the text always come from the same value.
    holder.binding.mark.setVisibleOrInvisible(IClassManagementApi.groupType(item.data.info).isNotBlank())
    holder.binding.mark.text = IClassManagementApi.groupType(item.data.info)
    holder.binding.subtitle.setGone()
  }
}
