/*
 * Finishes an avatar edit on run: it hides the progress view, shows the new bitmap as a preview,
 * then writes the given URI and URL into the class info from the view model and submits it. Each
 * of the three stages first consults PatchProxy, and either stops or takes the proxy's result when
 * it reports support. When the view model has no class info, FAIL is posted to the edit status and
 * a warning is logged instead of submitting anything.
 */
package app.classmanagement

import android.graphics.Bitmap
import android.view.View
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.zalvolia.android.ecp.classmanagement.impl.EditClassAvatarFragment
import com.zalvolia.android.ecp.classmanagement.impl.tracker.ClassManagementTracker
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.EditClassInfoViewModel
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.EditStatusEnum
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.ResourceInfo
import common.livedata.postLiveDataValue

class AvatarUpdateTask(
    private val fragment: EditClassAvatarFragment,
    private val avatarBitmap: Bitmap,
    private val avatarUri: String,
    private val avatarUrl: String,
) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(fragment, avatarBitmap, avatarUri, avatarUrl), null, null, true, 4207).isSupported) {
            return
        }
        val viewBinding = fragment.viewBinding
        viewBinding.wpProgress.visibility = View.GONE
        fragment.showPreview(avatarBitmap)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(fragment), null, null, true, 4230)
        val editViewModel: EditClassInfoViewModel = if (result.isSupported) {
            result.result as EditClassInfoViewModel
        } else {
            fragment.getEditViewModel()
        }
        // When this proxy reports support, the view model update is skipped, but the progress view
        // and preview have already changed.
        if (PatchProxy.proxy(arrayOf<Any?>(avatarUri, avatarUrl), editViewModel, null, false, 5317).isSupported) {
            return
        }
        if (editViewModel.classInfo == null) {
            postLiveDataValue(editViewModel.editStatus, EditStatusEnum.FAIL)
            LogDelegator.w("EditClassInfoViewModel", "classInfo is empty")
        } else {
            ClassManagementTracker.beginEditScene(1)
            // The force-unwrap holds because the null case was handled in the branch above.
            val managementClass: ManagementClass = editViewModel.copyClassInfo(editViewModel.classInfo!!)
            val avatar: ResourceInfo? = managementClass.avatar
            // A null avatar leaves the new URI and URL unset, yet the class info is still passed
            // to updateClassInfo.
            avatar?.uRI = avatarUri
            avatar?.uRL = avatarUrl
            editViewModel.updateClassInfo(managementClass, true)
        }
    }
}
