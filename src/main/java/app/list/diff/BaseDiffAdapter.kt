package app.list.diff

import androidx.viewbinding.ViewBinding
import app.base.viewbinding.BindingViewHolder
import ui.adapter.InflatingAdapter

/**
 * Fixes the holder type to BindingViewHolder<VB>, so subclasses choose only T and VB.
 */
abstract class BaseDiffAdapter<T : Any, VB : ViewBinding> : InflatingAdapter<T, BindingViewHolder<VB>>()
