package app.classmanagement.gradesubject

import com.zalvolia.android.ecp.model.PeriodValue

/**
 * 学段组装model
 */
data class PeriodTitleModel(
    val periodValue: PeriodValue,
    val periodDesc: String
)
