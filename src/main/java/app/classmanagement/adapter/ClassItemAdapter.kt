/*
 * Renders each SubjectSelectModel as a text cell whose selected state, colour and weight follow
 * isSelect, and gives the cell a CourseClickListener built from this adapter and the bound item.
 */
package app.classmanagement.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.viewbinding.BindingViewHolder
import app.classmanagement.databinding.GradeAndSubjectItemBinding
import app.classmanagement.gradesubject.SubjectSelectModel
import app.list.diff.BaseDiffAdapter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getColor

class ClassItemAdapter : BaseDiffAdapter() {
    /**
     * Optional subject click handler; it stays null until a caller assigns it.
     */
    var onClassClick: ((SubjectSelectModel) -> Unit)? = null
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = GradeAndSubjectItemBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as BindingViewHolder<GradeAndSubjectItemBinding>


        // The cast is unchecked, so handing this adapter any other model throws
        // ClassCastException.
        item as SubjectSelectModel
        holder.binding.gradeText.text = item.subjectInfo.name
        holder.binding.rootView.isSelected = item.isSelect
        // Both branches set colour and typeface because holders are recycled; dropping one would
        // leave a reused cell styled like its previous item.
        if (item.isSelect) {
            holder.binding.gradeText.setTextColor(getColor(R.color.ecp_common_primary_6))
            holder.binding.gradeText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            holder.binding.gradeText.setTextColor(getColor(R.color.c_4A4F59))
            holder.binding.gradeText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // The listener is replaced on every bind so it holds the item now shown, not one from an
        // earlier use of this holder.
        holder.binding.rootView.setOnClickListener(CourseClickListener(this, item))
    }
}
