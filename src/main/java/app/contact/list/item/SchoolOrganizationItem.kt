/*
 * Adapter for SchoolOrganization entries that inflates the parent-row layout. bindItem from
 * ClickableAdapter does the shared binding. The title is then set to the fixed class_address_book
 * string, so every organization shows the same label and no field of the item reaches the title.
 * Both methods return early with the PatchProxy result when it reports isSupported.
 */
package app.contact.list.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.viewbinding.BindingViewHolder
import app.contact.binding.ContactsHomeParentBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.SchoolOrganization
import com.zalvolia.android.ecp.ui.extension.getString

class SchoolOrganizationItem : ClickableAdapter<SchoolOrganization, ContactsHomeParentBinding>() {
    override fun onBindViewHolder(holder: BindingViewHolder<ContactsHomeParentBinding>, item: SchoolOrganization) {
        if (PatchProxy.proxy(arrayOf<Any>(holder, item), this, null, false, 6852).isSupported) {
            return
        }
        bindItem(holder, item)
        // The title comes from resources, not from the item.
        holder.binding.title.setText(getString(R.string.class_address_book))
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<ContactsHomeParentBinding> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(layoutInflater, parent), this, null, false, 6853)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as BindingViewHolder<ContactsHomeParentBinding>
        }
        // Passing false leaves attaching the view to the caller; the parent only supplies layout
        // params.
        return BindingViewHolder(ContactsHomeParentBinding.inflate(layoutInflater, parent, false))
    }
}
