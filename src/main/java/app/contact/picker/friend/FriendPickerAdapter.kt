/*
 * Binds a friend entry into the shared member-pick row and shows only the friend's name and
 * avatar.
 */
package app.contact.picker.friend

import com.zalvolia.android.ecp.R
import androidx.recyclerview.widget.RecyclerView
import app.base.viewbinding.BindingViewHolder
import app.contact.binding.ItemContactsMemberPickUserBinding
import contact.picker.click.SelectableFriend
import app.ui.list.BaseBindingItem
import app.animation.setGone
import app.animation.setAvatar

class FriendPickerAdapter : BaseBindingItem<SelectableFriend>(){
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, d: Any) {
    holder as BindingViewHolder<ItemContactsMemberPickUserBinding>
    val item = d as SelectableFriend
    bind(holder, item)
    holder.binding.name.text = item.data.friendInfo.name
    holder.binding.avatar.setAvatar(item.data.friendInfo.avatarURL, R.drawable.ic_avatar_default)
    // Friends carry no mark or subtitle, so both views are hidden on every bind. This also clears
    // them on a reused holder.
    holder.binding.mark.setGone()
    holder.binding.subtitle.setGone()
  }
}
