/*
 * Finds a view by id in a holder's itemView, throwing IllegalStateException naming the id and the
 * property when no such view exists.
 */
package com.bytedance.edu.mvrx.ext.ui.mvrx.core

import android.view.View
import app.ui.adapter.BaseViewHolder
import kotlin.reflect.KProperty

class ViewIdLookup(private val id: Int) : (BaseViewHolder, KProperty<*>) -> View {
    override fun invoke(holder: BaseViewHolder, prop: KProperty<*>): View {
        return holder.itemView.findViewById<View>(id)
            ?: error("View ID ${id} for '${prop.name}' not found.")
    }
}
