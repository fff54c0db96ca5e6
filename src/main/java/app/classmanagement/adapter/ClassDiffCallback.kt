/*
 * Compares grade, period title and subject models for a diff-based list: itemSame decides whether
 * two entries are the same row, and contentSame decides whether that row's selection state
 * changed.
 */
package app.classmanagement.adapter

import app.classmanagement.gradesubject.GradeSelectModel
import app.classmanagement.gradesubject.PeriodTitleModel
import app.classmanagement.gradesubject.SubjectSelectModel
import app.list.diff.DiffListAdapter

class ClassDiffCallback : DiffListAdapter() {

    /**
     * Grades match by gradeID and subjects by subjectInfo.iD, any two period titles count as the
     * same row, and mixed types never match.
     */
    override fun itemSame(oldItem: Any?, newItem: Any?): Boolean {
        return if (oldItem is GradeSelectModel && newItem is GradeSelectModel) {
            oldItem.gradeInfo.gradeID == newItem.gradeInfo.gradeID
        } else if (oldItem is PeriodTitleModel && newItem is PeriodTitleModel) {
            true
        } else if (oldItem is SubjectSelectModel && newItem is SubjectSelectModel) {
            oldItem.subjectInfo.iD == newItem.subjectInfo.iD
        } else {
            false
        }
    }

    /**
     * Only isSelect is compared, so a renamed item with the same selection reads as unchanged;
     * every other pair, titles included, returns true.
     */
    override fun contentSame(oldItem: Any?, newItem: Any?): Boolean {
        return if (oldItem is GradeSelectModel && newItem is GradeSelectModel) {
            oldItem.isSelect == newItem.isSelect
        } else if (oldItem is SubjectSelectModel && newItem is SubjectSelectModel) {
            oldItem.isSelect == newItem.isSelect
        } else {
            true
        }
    }
}
