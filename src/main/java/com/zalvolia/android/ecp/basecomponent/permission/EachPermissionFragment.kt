/*
 * Requests a set of runtime permissions through a fragment that has no view, and reports the
 * outcome through two callbacks. The companion entry point calls the success callback at once when
 * every permission is already granted. Otherwise it builds a fragment, hands it the permissions,
 * texts and wrapped callbacks, and adds it. In onCreate the fragment takes one of three paths: a
 * confirm dialog, a dialog pointing to settings for permissions stored as never-ask, or a direct
 * system request.
 */
package com.zalvolia.android.ecp.basecomponent.permission

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.animation.toKeyString
import app.dialog.ActionDialog
import app.permission.DialogCancelCallback
import app.permission.DialogDismissCallback
import app.permission.OpenSettingsCallback
import app.permission.PermissionChecker
import app.permission.PermissionResultCallback
import app.permission.RequestPermissionCallback
import app.dialog.ButtonStyle
import com.dallaren.android.eb.store.api.LocalStoreDelegator
import com.dallaren.android.eb.util.getStoredBoolean

/** 无界面的 fragment，用于申请一组权限并回调结果 */
class EachPermissionFragment : Fragment() {
    companion object {
        fun requestPermission(
            activity: FragmentActivity,
            title: String?,
            permissions: Array<String>,
            successCallBack: () -> Unit,
            failCallBack: () -> Unit,
            message: String?
        ) {
            // 6.0 以下视为已授权；否则要求全部权限都已授予
            val granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                (permissions.isNotEmpty() && permissions.all {
                    ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
                })
            // On 6.0 and above, an empty array counts as not granted. It is then handed to the
            // fragment instead of succeeding at once.
            if (granted) {
                successCallBack()
                return
            }
            // The fields are assigned directly instead of through arguments. A copy recreated by
            // the FragmentManager therefore starts with all of them null.
            val fragment = EachPermissionFragment()
            fragment.permissions = permissions
            fragment.title = title
            fragment.message = message
            // Each wrapper detaches the fragment first and then runs the caller's callback, so the
            // fragment lives only until a result is reported.
            fragment.successCallback = {
                fragment.removeSelf()
                successCallBack()
            }
            fragment.failCallback = {
                fragment.removeSelf()
                failCallBack()
            }
            // The fragment is added with no container, so it has no view. Allowing state loss
            // keeps the commit from throwing after the activity has saved its state.
            activity.supportFragmentManager.beginTransaction()
                .add(fragment, "EachPermissionFragment")
                .commitAllowingStateLoss()
        }
    }

    @JvmField
    var permissions: Array<String>? = null
    var successCallback: (() -> Unit)? = null
    @JvmField
    var failCallback: (() -> Unit)? = null
    var title: String? = null
    var message: String? = null
    @JvmField
    var dialog: ActionDialog? = null

    /**
     * The launcher is registered while the fragment is constructed, because the Activity Result
     * API requires registration before the fragment is created.
     */
    @JvmField
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this))

    /**
     * Does nothing when the fragment is detached, since activity is then null.
     */
    fun removeSelf() {
        activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        permissions?.let { permissions ->

            if (PermissionChecker.noRationaleNeeded(requireActivity(), *permissions)) {
                dialog = ActionDialog.Builder(requireActivity()).also {
                    // A null title or message is shown as an empty string.
                    it.title = title.orEmpty()
                    it.message = message.orEmpty()
                    it.addActionRes(
                        R.string.ui_cancel,
                        ButtonStyle.WHITE_LEFT_BOTTOM_SECOND,
                        DialogCancelCallback(this)
                    )
                    it.addActionRes(
                        R.string.ui_confirm,
                        ButtonStyle.WHITE_RIGHT_BOTTOM_ALT,
                        RequestPermissionCallback(this)
                    )
                }.create()
                dialog?.show()
            } else if (LocalStoreDelegator.getStoredBoolean("never_ask_permissions", toKeyString(permissions), false)) {
                dialog = ActionDialog.Builder(requireActivity()).also {
                    it.title = title.orEmpty()
                    // The caller's message is replaced by fixed text asking the user to enable the
                    // permission in settings.
                    it.message = "由于您多次拒绝此权限，需要您手动去设置中开启"
                    it.addActionRes(
                        R.string.ui_cancel,
                        ButtonStyle.WHITE_LEFT_BOTTOM_SECOND,
                        DialogDismissCallback(this)
                    )
                    it.addActionRes(
                        R.string.global_gosetting,
                        ButtonStyle.WHITE_RIGHT_BOTTOM_ALT,
                        OpenSettingsCallback(this)
                    )
                }.create()
                dialog?.show()
            } else {
                // Neither dialog applies, so the system request starts immediately.
                permissionLauncher.launch(permissions)
            }
        }

        // A fragment without permissions, such as one rebuilt by the FragmentManager, removes
        // itself without calling either callback.
        if (permissions == null) {
            removeSelf()
        }
    }
}
