/*
 * Handles a questionnaire tap by logging the model and showing a coming-soon toast. It opens no
 * screen.
 */
package app.classmanagement.epoxy

import android.view.View
import app.epoxy.ClickListener
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui.ClassInfoView

/**
 * 问卷的点击事件
 */

class QuestionnaireClickHandler: ClickListener<ClassInfoViewModel, ClassInfoView> {
    /**
     * The model, parent view and position are used only for the proxy check and the log line.
     */
    override fun onClick(model: ClassInfoViewModel?, parentView: ClassInfoView?, clickedView: View, position: Int) {
        if (PatchProxy.proxy(arrayOf(model, parentView, clickedView, position), this, null, false, 4962).isSupported) {
            return
        }
        LogDelegator.i(InfoViewClickHandler.TAG, "buildInfoView onQuestionnaireClick: $model")
        // The toast needs a context, so a view without one shows nothing.
        clickedView.context?.let { IClassManagementApi.ClassManagementUtils.showComingSoonToast(it) }
    }
}
