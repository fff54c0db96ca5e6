package app.classmanagement

import android.view.View
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.classmanagement.impl.EditClassNameFragment
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.EditStatusEnum
import common.livedata.postLiveDataValue

/**
 * The name page's save: a copy of the class with the typed name goes to the view model's update,
 * as the grade and subject choices do; without class info the edit fails.
 */
class SaveNameClickListener(private val fragment: EditClassNameFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val model = fragment.viewModel
        val classInfo = model.classInfo
        if (classInfo == null) {
            postLiveDataValue(model.editStatus, EditStatusEnum.FAIL)
            LogDelegator.w("EditClassInfoViewModel", "classInfo is empty")
            return
        }
        val newClassInfo = model.copyClassInfo(classInfo)
        newClassInfo.name = fragment.viewBinding.etEditClassName.text?.toString()?.trim() ?: ""
        model.updateClassInfo(newClassInfo)
    }
}
