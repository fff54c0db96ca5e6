/*
 * A function object that forwards a view click to the owning binder's listener for one class row.
 */
package com.zalvolia.android.ecp.main.frame.impl.view

import android.view.View
import app.switchrole.dialog.ClassItemBinder
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import app.base.viewbinding.BindingViewHolder
import app.ui.binding2.HomeClassGradeItemBinding

class ClassItemClickListener(
        private val owner: ClassItemBinder,
        private val holder: BindingViewHolder<HomeClassGradeItemBinding>,
        private val item: ManagementClass) : (View) -> Unit {
    override fun invoke(view: View) {
        // Passes holder.itemView, not the clicked view, so the listener always receives the whole
        // row together with its item.
        owner.clickListener.invoke(holder.itemView, item)
    }

}
