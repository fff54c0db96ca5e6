/*
 * Renders a department item as a child row, using the same child layout as class rows. Binding
 * wires the click listener through bindItem and then shows the name of the entry's customGroup as
 * the title, and creation inflates ContactsHomeChildBinding. Each method returns early if
 * PatchProxy.proxy reports isSupported.
 */
package app.contact.list.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.viewbinding.BindingViewHolder
import app.contact.binding.ContactsHomeChildBinding
import app.contact.model.item.DepartmentItem
import com.bytedance.hotfix.PatchProxy

class DepartmentAdapter : ClickableAdapter<DepartmentItem, ContactsHomeChildBinding>() {
    override fun onBindViewHolder(holder: BindingViewHolder<ContactsHomeChildBinding>, item: DepartmentItem) {
        if(PatchProxy.proxy(arrayOf(holder, item),this, null, false, 6841).isSupported) {
            return
        }

        bindItem(holder, item)
        with(holder.binding) {
            // The title is read from the nested customGroup, not from the DepartmentItem itself.
            title.text = item.customGroup.name
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ContactsHomeChildBinding> {
        val result = PatchProxy.proxy(arrayOf(inflater, parent),this, null, false, 6842)
        if(result.isSupported) {
            return result.result as BindingViewHolder<ContactsHomeChildBinding>
        }
        val binding = ContactsHomeChildBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

}
