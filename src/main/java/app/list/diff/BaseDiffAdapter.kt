package app.list.diff

import androidx.viewbinding.ViewBinding
import app.base.viewbinding.BindingViewHolder
import ui.adapter.a_2

/**
 * Fixes the holder type to BindingViewHolder<VB>, so subclasses choose only T and VB.
 */
abstract class BaseDiffAdapter<T, VB : ViewBinding> : a_2<T, BindingViewHolder<VB>>()
