/*
 * Binds a conversation as a member-style row. onBindViewHolder attaches the click listener, shows
 * the name and avatar, hides the subtitle and shows the type mark only when IClassManagementApi
 * gives the conversation a description; onCreateViewHolder inflates ContactsMemberUserItemBinding.
 * Both return early when PatchProxy.proxy reports isSupported.
 */
package app.contacts.group

import android.view.LayoutInflater
import android.view.ViewGroup
import app.animation.setGone
import app.animation.setVisibleOrInvisible
import app.base.viewbinding.BindingViewHolder
import app.contact.binding.ContactsMemberUserItemBinding
import app.contact.list.item.ClickableAdapter
import app.animation.setAvatar
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.model.ConversationCoreInfo

class GroupAdapter : ClickableAdapter<ConversationCoreInfo, ContactsMemberUserItemBinding>() {
    override fun onBindViewHolder(holder: BindingViewHolder<ContactsMemberUserItemBinding>, item: ConversationCoreInfo) {
        if(PatchProxy.proxy(arrayOf(holder, item),this, null, false, 6732).isSupported) {
            return
        }

        bindItem(holder, item)
        with(holder.binding) {
            name.text = item.name
            // The subtitle is hidden on every bind, so these rows never show it.
            subtitle.setGone()
            // contact_ic_group_default is passed together with avatarURL.
            avatar.setAvatar(item.avatarURL, R.drawable.contact_ic_group_default)
            // conversationTypeDesc is called twice, once for visibility and once for text; a blank
            // description passes false to setVisibleOrInvisible while its text is still assigned.
            mark.setVisibleOrInvisible(IClassManagementApi.conversationTypeDesc(item).isNotBlank())
            mark.text = IClassManagementApi.conversationTypeDesc(item)
        }

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ContactsMemberUserItemBinding> {
        val result = PatchProxy.proxy(arrayOf(inflater, parent),this, null, false, 6733)
        if(result.isSupported) {
            return result.result as BindingViewHolder<ContactsMemberUserItemBinding>
        }
        val binding = ContactsMemberUserItemBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

}
