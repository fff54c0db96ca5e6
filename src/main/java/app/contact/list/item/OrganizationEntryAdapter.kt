/*
 * Binds a CatalogHolder as a parent-level row in ContactsHomeParentBinding rather than the child
 * layout. Its title is always the organization string resource, whatever holder is bound, while
 * bindItem still attaches the click listener with that holder. Both methods return early when
 * PatchProxy.proxy reports isSupported.
 */
package app.contact.list.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.viewbinding.BindingViewHolder
import app.contact.binding.ContactsHomeParentBinding
import app.contact.model.item.CatalogHolder
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getString

class OrganizationEntryAdapter : ClickableAdapter<CatalogHolder, ContactsHomeParentBinding>() {
    override fun onBindViewHolder(holder: BindingViewHolder<ContactsHomeParentBinding>, item: CatalogHolder) {
        if(PatchProxy.proxy(arrayOf(holder, item),this, null, false, 6850).isSupported) {
            return
        }
        bindItem(holder, item)

        with(holder.binding) {
            title.text = getString(R.string.organization)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ContactsHomeParentBinding> {
        val result = PatchProxy.proxy(arrayOf(inflater, parent),this, null, false, 6851)
        if(result.isSupported) {
            return result.result as BindingViewHolder<ContactsHomeParentBinding>
        }
        // attachToParent false: parent supplies layout params while the list attaches the view.
        val binding = ContactsHomeParentBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }
}
