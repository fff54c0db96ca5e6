/*
 * Binds one class entry into a child row of the contacts home list. onCreateViewHolder inflates a
 * ContactsHomeChildBinding wrapped in a BindingViewHolder, and onBindViewHolder installs the
 * inherited click handling before writing the title. Each method first asks PatchProxy.proxy and
 * returns early when its result reports isSupported.
 */
package app.contact.list.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.viewbinding.BindingViewHolder
import app.contact.binding.ContactsHomeChildBinding
import app.contact.model.item.ClassEntry
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi

/**
 * Child row for one class; the title comes from getPathTitle, not from a field of the entry.
 */
class ClassItemAdapter : ClickableAdapter<ClassEntry, ContactsHomeChildBinding>() {
    override fun onBindViewHolder(holder: BindingViewHolder<ContactsHomeChildBinding>, item: ClassEntry) {
        // When the proxy reports isSupported the row is left unbound, with neither a click
        // listener nor a title set here.
        if(PatchProxy.proxy(arrayOf(holder, item),this, null, false, 6839).isSupported) {
            return
        }

        bindItem(holder, item)
        with(holder.binding) {
            title.text = IClassManagementApi.getPathTitle(item)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ContactsHomeChildBinding> {
        val result = PatchProxy.proxy(arrayOf(inflater, parent),this, null, false, 6840)
        if(result.isSupported) {
            return result.result as BindingViewHolder<ContactsHomeChildBinding>
        }
        // attachToParent is false, so parent only supplies layout params and the list attaches the
        // returned view itself.
        val binding = ContactsHomeChildBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

}
