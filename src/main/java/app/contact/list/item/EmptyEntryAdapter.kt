/*
 * Produces divider rows for EmptyEntry items. Only onCreateViewHolder does work, inflating a
 * ContactsDividerBinding after the PatchProxy check.
 */
package app.contact.list.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.viewbinding.BindingViewHolder
import app.contact.binding.ContactsDividerBinding
import com.bytedance.hotfix.PatchProxy

class EmptyEntryAdapter : ViewBindingAdapter<EmptyEntry, ContactsDividerBinding>() {

    // The divider carries no item data, so there is nothing to bind.
    override fun onBindViewHolder(holder: BindingViewHolder<ContactsDividerBinding>, item: EmptyEntry) {
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ContactsDividerBinding> {
        // A proxied result that reports isSupported is cast and returned instead of inflating; it
        // must be a BindingViewHolder of this binding type or the cast throws.
        val result = PatchProxy.proxy(arrayOf(inflater, parent),this, null, false, 6843)
        if(result.isSupported) {
            return result.result as BindingViewHolder<ContactsDividerBinding>
        }
        val binding = ContactsDividerBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

}
