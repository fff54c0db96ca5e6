/*
 * Base for RecyclerView adapters that inflate each row through a supplied ViewBinding factory and
 * wrap the binding in an inner BindingViewHolder that exposes it.
 */
package app.im.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import ui.adapter.InflatingAdapter

abstract class BaseBindingAdapter<T : Any, VB : ViewBinding>(
    private val createViewBinding: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> VB
) : InflatingAdapter<T, BaseBindingAdapter<T, VB>.BindingViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any?>(inflater, parent), this, changeQuickRedirect, false, 11187)
        if (result.isSupported) {
            return result.result as BaseBindingAdapter<T, VB>.BindingViewHolder
        }
        // attachToParent must be false, because RecyclerView requires a holder's view to be
        // unattached when the holder is created.
        val viewBinding = createViewBinding.invoke(inflater, parent, false)
        return BindingViewHolder(viewBinding)
    }

    /**
     * The ViewHolder for [BaseBindingAdapter]
     */
    inner class BindingViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    /**
     * It is passed to PatchProxy.proxy in onCreateViewHolder, starts null and is shared by every
     * adapter of this class.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
