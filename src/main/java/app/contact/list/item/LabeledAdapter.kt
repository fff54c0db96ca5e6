/*
 * Base for rows whose only content is a text label, such as the two expand controls. Subclasses
 * supply getLabel; bindItem first installs the click listener through the parent and then writes
 * the label into the expand layout's title, and onBindViewHolder only delegates to bindItem.
 */
package app.contact.list.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.viewbinding.BindingViewHolder
import app.contact.binding.ContactsHomeExpandBinding
import com.bytedance.hotfix.PatchProxy

abstract class LabeledAdapter<T : Any> : ClickableAdapter<T, ContactsHomeExpandBinding>() {
    override fun bindItem(holder: BindingViewHolder<ContactsHomeExpandBinding>, item: T) {
        if(PatchProxy.proxy(arrayOf(holder, item),this, null, false, 6835).isSupported) {
            return
        }
        super.bindItem(holder, item)
        holder.binding.title.text = getLabel(item)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ContactsHomeExpandBinding>, item: T) {
        // No PatchProxy check here; the check happens inside bindItem.
        bindItem(holder, item)
    }

    abstract fun getLabel(item: T): String

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ContactsHomeExpandBinding> {
        val result = PatchProxy.proxy(arrayOf(inflater, parent),this, null, false, 6836)
        if(result.isSupported) {
            return result.result as BindingViewHolder<ContactsHomeExpandBinding>
        }
        val binding = ContactsHomeExpandBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

}
