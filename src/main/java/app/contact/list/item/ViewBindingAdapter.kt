/*
 * Narrows InflatingAdapter so every holder is a BindingViewHolder over the binding type VB.
 */
package app.contact.list.item

import androidx.viewbinding.ViewBinding
import app.base.viewbinding.BindingViewHolder
import ui.adapter.InflatingAdapter

abstract class ViewBindingAdapter<T : Any, VB : ViewBinding> : InflatingAdapter<T, BindingViewHolder<VB>>()
