/*
 * Binds the organization header row, an optional icon plus the org name. Binding installs the
 * click listener, then chooses icon visibility from orgIconURL, and creation inflates
 * ContactsHomeHeaderBinding. Each method returns early when PatchProxy.proxy reports isSupported.
 */
package app.contact.list.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.animation.setGone
import app.animation.setVisible
import app.base.viewbinding.BindingViewHolder
import app.contact.binding.ContactsHomeHeaderBinding
import app.animation.setAvatar
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.model.Org

class OrgAdapter : ClickableAdapter<Org, ContactsHomeHeaderBinding>() {
    override fun onBindViewHolder(holder: BindingViewHolder<ContactsHomeHeaderBinding>, item: Org) {
        if(PatchProxy.proxy(arrayOf(holder, item),this, null, false, 6846).isSupported) {
            return
        }

        bindItem(holder, item)
        with(holder.binding) {
            // Null, empty or whitespace-only URLs such as " " hide the image; any other value
            // shows it and loads it with setAvatar. Both branches set visibility, so a reused row
            // does not keep the previous state.
            if(!item.orgIconURL.isNullOrBlank()) {
                orgImage.setVisible()
                orgImage.setAvatar(item.orgIconURL)
            } else {
                orgImage.setGone()
            }
            title.text = item.orgName
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ContactsHomeHeaderBinding> {
        val result = PatchProxy.proxy(arrayOf(inflater, parent),this, null, false, 6847)
        if(result.isSupported) {
            return result.result as BindingViewHolder<ContactsHomeHeaderBinding>
        }
        val binding = ContactsHomeHeaderBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

}
