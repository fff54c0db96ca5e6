/*
 * Tracks the download of one organisation's splash image. Start, progress, error and cancel events
 * only log. On success, the stored map from organisation ID to image key is copied, this
 * organisation's entry is set or replaced, and the whole map is saved back.
 */
package app.launcher

import app.download.callback.DownloadCallback
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.launcher.LauncherActivity
import com.zalvolia.android.ecp.launcher.store.ImageKeyBean
import com.zalvolia.android.ecp.launcher.store.LauncherStore
import com.zalvolia.android.ecp.model.OrgStartPage

private const val TAG = "LauncherActivity"

class OrgImageCallback(
    private val orgPage: OrgStartPage,
    private val orgName: String,
    private val imageUrl: String
) : DownloadCallback {
    override fun onSuccess(path: String, fromCache: Boolean) {
        LogDelegator.d(TAG, "onSuccess: ${orgPage.orgID} $orgName $imageUrl")
        // A missing map starts empty, so the first organisation saved creates it.
        val imageInfo = LauncherStore.splashImageInfo.imageKeyMap?.toMutableMap() ?: mutableMapOf()
        // The key comes from imageUrl through extractPath, not from the downloaded path.
        imageInfo[orgPage.orgID] = ImageKeyBean(LauncherActivity.extractPath(imageUrl))
        LauncherActivity.saveSplashImageInfo(imageInfo)
    }

    override fun onStart() {
        LogDelegator.d(TAG, "onTaskStart: ${orgPage.orgID} $orgName $imageUrl")
    }

    override fun onProgress(progress: Int) {
        LogDelegator.d(TAG, "onProgress: ${orgPage.orgID} $orgName $progress $imageUrl")
    }

    override fun onException(exception: Exception) {
        LogDelegator.e(
            TAG,
            exception,
            "onFailed: ${orgPage.orgID} $orgName $imageUrl"
        )
    }

    override fun onCancelled() {
        LogDelegator.d(TAG, "onCanceled: ${orgPage.orgID} $orgName $imageUrl")
    }

}
