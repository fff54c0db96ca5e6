/*
 * Receives the result of an image load on the launcher screen and reports both outcomes to
 * ImageResultCallbacks. A success only logs. On a failure the activity is read back from the weak
 * reference. If it is still alive, the current user's member list picks the next page, that page
 * opens with no transition animation, and the launcher finishes.
 */
package app.launcher

import android.graphics.drawable.Animatable
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.launcher.LauncherActivity
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import app.image.listener.ImageResultCallback
import app.imageloader.ImageInfo
import app.tracker.ImageResultCallbacks
import java.lang.ref.WeakReference

private const val TAG = "LauncherActivity"

class LauncherImageListener(
    private val activityRef: WeakReference<LauncherActivity>,
    private val activity: LauncherActivity
) : ImageResultCallback {
    override fun onSuccess(url: String, imageInfo: ImageInfo?, animatable: Animatable?) {
        ImageResultCallbacks.onImageSuccess(this, url)
        LogDelegator.i(TAG, "onSuccess: ")
    }

    override fun onFailed(url: String, exception: Exception?) {
        ImageResultCallbacks.onImageFailed(this, url, exception)
        val launcherActivity = activityRef.get()
        LogDelegator.i(TAG, "onFailed: $launcherActivity")
        launcherActivity?.run {
            LogDelegator.d(TAG, "enterApp ")
            val userInfo = UserInfoDelegate.currentSelfUserInfo()
            val memberInfoList = userInfo?.memberInfoList
            // An empty member list means the user has no role yet
            val route: Boolean = if (userInfo != null && memberInfoList != null) {
                memberInfoList.size == 0
            } else {
                false
            }

            if (route) {
                SmartRouter.buildRoute(
                    activity,
                    "//main_frame/add_role"
                )
                    .withAnimation(0, 0)
                    .open()
            } else {
                // The home route passes the activity's agreementShown flag as firstInstall.
                SmartRouter.buildRoute(
                    activity,
                    "//app_home"
                )
                    .withParam(
                        "firstInstall",
                        activity.agreementShown
                    )
                    .withAnimation(0, 0)
                    .open()
            }
            LogDelegator.d(TAG, "1  enter")
            // Finishing after open() takes the launcher off the back stack, so pressing back does
            // not return to it.
            activity.finish()
        }
    }

}
