/*
 * Pairs a subject with a read-only selected flag; a changed selection needs a copy.
 */
package app.classmanagement.gradesubject

import com.zalvolia.android.ecp.clazz.model.SubjectInfo

data class SubjectSelectModel(
    val subjectInfo: SubjectInfo,
    val isSelect: Boolean
)
