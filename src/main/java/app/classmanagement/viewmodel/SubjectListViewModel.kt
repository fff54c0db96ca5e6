/*
 * Keeps the subject picker list and moves the single check mark when a subject is chosen.
 * selectSubject swaps the old and new SubjectSelectModel rows for copies at the same index and
 * posts the list to subjectItems. It follows the same steps as GradeListViewModel, keyed by the
 * Int subject code.
 */
package app.classmanagement.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.classmanagement.gradesubject.SubjectSelectModel
import calendar.util.CalendarUtils
import com.bytedance.hotfix.PatchProxy

class SubjectListViewModel: ViewModel() {
    // 选中的科目ID
    var selectedSubjectId = 0
    // 总科目列表，都要展示
    var subjectItems = MutableLiveData<MutableList<SubjectSelectModel>>()

    var items = arrayListOf<SubjectSelectModel>()

    fun selectSubject(subjectId: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(subjectId), this, null, false, 5341).isSupported) {
            return
        }
        val preSubjectId = selectedSubjectId
        selectedSubjectId = subjectId
        if (PatchProxy.proxy(arrayOf<Any>(preSubjectId, subjectId), this, null, false, 5339).isSupported) {
            return
        }
        if (items.isEmpty()) {
            return
        }
        // Only the first row whose subject matches is changed. If no row matches the previous id,
        // only the new row gets marked. An empty list has already returned above, with
        // selectedSubjectId updated.
        val preSelectItem = items.firstOrNull {
            it.subjectInfo.subject == preSubjectId
        }
        if (preSelectItem != null) {
            val preSelectIndex = items.indexOf(preSelectItem)
            items.removeAt(preSelectIndex)
            items.add(preSelectIndex, preSelectItem.copy(preSelectItem.subjectInfo, false))
        }
        val currentSelectItem = items.firstOrNull {
            it.subjectInfo.subject == subjectId
        }
        if (currentSelectItem != null) {
            val currentSelectIndex = items.indexOf(currentSelectItem)
            items.removeAt(currentSelectIndex)
            items.add(currentSelectIndex, currentSelectItem.copy(currentSelectItem.subjectInfo, true))
        }
        CalendarUtils.postLiveDataValue(subjectItems, items)
    }

}
