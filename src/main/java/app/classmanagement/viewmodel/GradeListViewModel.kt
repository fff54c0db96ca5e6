/*
 * Keeps the grade picker list and moves the single check mark when a grade is chosen. items holds
 * rows of any type, and only GradeSelectModel rows are touched. selectGrade replaces the old and
 * new rows at their own positions and posts the same list to gradeItems.
 */
package app.classmanagement.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.classmanagement.gradesubject.GradeSelectModel
import app.classmanagement.gradesubject.PeriodTitleModel
import calendar.util.CalendarUtils
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.clazz.model.GradeInfo

class GradeListViewModel: ViewModel() {
    // 初始选中的年级Id
    var selectedGradeId = 0L
    // 创建班级时的年级列表, 需要勾选
    var gradeItems = MutableLiveData<MutableList<Any>>()

    val items = arrayListOf<Any>()
    val gradeItemMap = hashMapOf<Int, PeriodTitleModel>()
    val grades = arrayListOf<GradeInfo>()

    fun selectGrade(gradeId: Long) {
        if (PatchProxy.proxy(arrayOf<Any>(gradeId), this, null, false, 5329).isSupported) {
            return
        }
        val preGradeId = selectedGradeId
        selectedGradeId = gradeId
        // selectedGradeId is already updated here, so a supported result leaves the list marks
        // unchanged while the id has moved.
        if (PatchProxy.proxy(arrayOf<Any>(preGradeId, gradeId), this, null, false, 5335).isSupported) {
            return
        }
        if (items.isEmpty()) {
            return
        }
        // Rows are replaced by copies, not changed. Example: with items [other row, grade 7 true,
        // grade 8 false] and 7 selected, selectGrade(8) makes index 1 a false copy and index 2 a
        // true copy. If gradeId equals the previous id, the row is copied with false, then found
        // again and copied with true, so it stays marked.
        val preSelectItem = items.firstOrNull {
            it is GradeSelectModel && it.gradeInfo.gradeID == preGradeId
        } as? GradeSelectModel
        if (preSelectItem != null) {
            val preSelectIndex = items.indexOf(preSelectItem)
            items.removeAt(preSelectIndex)
            items.add(preSelectIndex, preSelectItem.copy(preSelectItem.gradeInfo, false))
        }
        val currentSelectItem = items.firstOrNull {
            it is GradeSelectModel && it.gradeInfo.gradeID == gradeId
        } as? GradeSelectModel
        if (currentSelectItem != null) {
            val currentSelectIndex = items.indexOf(currentSelectItem)
            items.removeAt(currentSelectIndex)
            items.add(currentSelectIndex, currentSelectItem.copy(currentSelectItem.gradeInfo, true))
        }
        CalendarUtils.postLiveDataValue(gradeItems, items)
    }

}
