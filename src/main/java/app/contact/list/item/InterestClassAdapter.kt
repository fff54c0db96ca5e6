/*
 * Binds the interest class entry as a child row. onBindViewHolder sets up the click listener
 * through bindItem and then writes a fixed literal title that ignores the item's contents, while
 * onCreateViewHolder inflates the shared child layout. Both check PatchProxy.proxy first and
 * return early when it reports isSupported.
 */
package app.contact.list.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.viewbinding.BindingViewHolder
import app.contact.binding.ContactsHomeChildBinding
import app.contact.model.item.InterestClassEntry
import com.bytedance.hotfix.PatchProxy

class InterestClassAdapter : ClickableAdapter<InterestClassEntry, ContactsHomeChildBinding>() {
    override fun onBindViewHolder(holder: BindingViewHolder<ContactsHomeChildBinding>, item: InterestClassEntry) {
        if(PatchProxy.proxy(arrayOf(holder, item),this, null, false, 6848).isSupported) {
            return
        }
        bindItem(holder, item)
        with(holder.binding) {
            // The same title is shown whatever InterestClassEntry is bound.
            title.text = "\u5174\u8da3\u5c0f\u73ed"
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ContactsHomeChildBinding> {
        val result = PatchProxy.proxy(arrayOf(inflater, parent),this, null, false, 6849)
        if(result.isSupported) {
            return result.result as BindingViewHolder<ContactsHomeChildBinding>
        }
        val binding = ContactsHomeChildBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

}
