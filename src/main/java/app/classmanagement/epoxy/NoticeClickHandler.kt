/*
 * Opens the publish-notice screen for the tapped class when the notice entry is clicked. Unlike
 * the info handler, the model may be null here. A null model or class info ends the click quietly
 * after logging.
 */
package app.classmanagement.epoxy

import android.view.View
import app.epoxy.ClickListener
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui.ClassInfoView

class NoticeClickHandler : ClickListener<ClassInfoViewModel, ClassInfoView> {
    override fun onClick(model: ClassInfoViewModel?, parentView: ClassInfoView?, clickedView: View, position: Int) {
        if (PatchProxy.proxy(arrayOf(model, parentView, clickedView, position), this, null, false, 4961).isSupported) {
            return
        }
        LogDelegator.i(InfoViewClickHandler.TAG, "buildInfoView onNoticeClick: $model")
        // When classInfo is missing, return@let leaves only the lambda, so nothing opens and
        // onClick ends normally; a null context skips the call as well.
        clickedView.context?.let { IClassManagementApi.ClassManagementUtils.openPublishNotice(it, model?.classInfo ?: return@let) }
    }
}
