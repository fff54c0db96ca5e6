/*
 * Base for tappable rows: subclasses call bindItem during binding, which puts a
 * CallbackClickListener built from this adapter and the bound item on the row's root view.
 */
package app.contact.list.item

import androidx.viewbinding.ViewBinding
import app.base.viewbinding.BindingViewHolder
import com.bytedance.hotfix.PatchProxy

abstract class ClickableAdapter<T : Any, VB : ViewBinding> : ViewBindingAdapter<T, VB>() {
    var clickListener: ((item: T) -> Unit)? = null

    open fun bindItem(holder: BindingViewHolder<VB>, item: T) {
        if(PatchProxy.proxy(arrayOf(holder, item),this, null, false, 6837).isSupported) {
            return
        }
        // setOnClickListener replaces any listener left on a reused root view, so each bind points
        // at the current item.
        holder.binding.root.setOnClickListener(CallbackClickListener(this, item))
    }

}
