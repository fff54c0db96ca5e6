/*
 * Binds ManagementClass entries into class-and-grade rows of a BaseDiffAdapter list.
 * onCreateViewHolder wraps an inflated HomeClassGradeItemBinding in a BindingViewHolder, and
 * onBindViewHolder casts the holder and item back and fills the avatar, name, class type and
 * grade. The row click is debounced and handled by a ClassItemClickListener built from this
 * binder, the holder and the class. The binder itself is passed, so the listener can reach the
 * public clickListener.
 */
package app.switchrole.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.clazz.model.ClassType
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.ui.extension.getString
import app.animation.setDebouncedClick
import app.base.viewbinding.BindingViewHolder
import app.list.diff.BaseDiffAdapter
import app.ui.binding2.HomeClassGradeItemBinding
import com.zalvolia.android.ecp.main.frame.impl.view.ClassItemClickListener

class ClassItemBinder(val clickListener: (View, ManagementClass) -> Unit) : BaseDiffAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, any: Any) {
        val item = holder as BindingViewHolder<HomeClassGradeItemBinding>
        val info = any as ManagementClass
        item.binding.root.setDebouncedClick(onClick = ClassItemClickListener(this, item, info))
        item.binding.avatar.setImageURI(info.avatar.uRL)
        item.binding.className.setText(info.name)
        val classTypeView = item.binding.classType
        val type = info.type
        // Unknown type values fall back to the admin label, so a class whose type matches none of
        // the three values reads the same as an admin class.
        val typeText: String = when (type) {
            ClassType.Admin.getValue() -> getString(R.string.global_admin_class_type)
            ClassType.Teach.getValue() -> getString(R.string.global_teach_class_type)
            ClassType.Interest.getValue() -> getString(R.string.global_interest_class_type)
            else -> getString(R.string.global_admin_class_type)
        }

        // The chosen label is placed inside a separate format string, not shown alone.
        classTypeView.setText(getString(R.string.ecp_main_frame_impl_class_type, typeText))
        // Only the first grade is shown; with no grades the format string gets an empty name.
        val gradeName: String = if (!info.grades.isEmpty()) info.grades.get(0).name else ""

        item.binding.gradeType.setText(getString(R.string.ecp_main_frame_impl_grade_type, gradeName))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return BindingViewHolder(
            HomeClassGradeItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }
}
