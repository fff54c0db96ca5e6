package app.classmanagement.gradesubject

import com.zalvolia.android.ecp.clazz.model.GradeInfo

/**
 * 年级选择列表的数据封装
 */
data class GradeSelectModel(
    val gradeInfo: GradeInfo,
    var isSelect: Boolean
)
