/*
 * Opens the class detail screen when a class info item is tapped. It logs the tapped model, then
 * asks the class management API for its instance. It goes on only when both that instance and the
 * model's class info are present. Its TAG is also used by the notice and questionnaire handlers.
 */
package app.classmanagement.epoxy

import android.view.View
import app.animation.findActivity
import app.epoxy.ClickListener
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui.ClassInfoView

class InfoViewClickHandler : ClickListener<ClassInfoViewModel, ClassInfoView> {
    override fun onClick(model: ClassInfoViewModel, parentView: ClassInfoView?, clickedView: View, position: Int) {
        if (PatchProxy.proxy(arrayOf(model, parentView, clickedView, position), this, null, false, 4960).isSupported) {
            return
        }
        LogDelegator.i(TAG, "buildInfoView onClick: $model")
        val api = IClassManagementApi.ClassManagementUtils.getInstance()
        if (api != null) {
            model.classInfo?.let {
                // Uses the activity found from the view's context, falling back to the context
                // itself when none is found.
                api.enterClassDetail(clickedView.context?.findActivity() ?: clickedView.context, it)
            }
        }
    }

    companion object {

        /**
         * Shared log tag for every class info click handler.
         */
        const val TAG = "ClassInfoView"
    }
}
