/*
 * Adapter for SingleNode entries in the contact list. It inflates the single-item layout and binds
 * the node's title and icon into it. bindItem from ClickableAdapter does the shared binding before
 * the node-specific fields are set. Both overrides first call PatchProxy; when it reports
 * isSupported, they return its result or skip the rest.
 */
package app.contact.list.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.viewbinding.BindingViewHolder
import app.contact.binding.ItemContactsHomeSingleBinding
import app.contact.model.item.SingleNode
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult

class ContactActionItem :
    ClickableAdapter<SingleNode, ItemContactsHomeSingleBinding>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemContactsHomeSingleBinding>,
        item: SingleNode,
    ) {
        if (PatchProxy.proxy(arrayOf<Any>(holder, item), this, null, false, 6856).isSupported) {
            return
        }
        // Shared click binding runs before the fields, so it applies whatever the node holds.
        bindItem(holder, item)
        holder.binding.title.setText(item.title)
        holder.binding.icon.setImageResource(item.drawableRes)
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): BindingViewHolder<ItemContactsHomeSingleBinding> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(layoutInflater, parent), this, null, false, 6857)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as BindingViewHolder<ItemContactsHomeSingleBinding>
        }
        // Passing false leaves attaching the view to the caller; the parent only supplies layout
        // params.
        return BindingViewHolder(ItemContactsHomeSingleBinding.inflate(layoutInflater, parent, false))
    }
}
