/*
 * A base activity that asks for the permissions a subclass names each time it starts, and turns
 * the results into subclass hooks. Request, grant, denial and never-ask handling are delegated to
 * RuntimePermissionUtil. That utility receives this activity through weak references, both as the
 * host and as the callback. The rationale callbacks here do nothing.
 */
package com.zalvolia.android.ecp.basecomponent.permission

import android.os.Build
import app.permission.RuntimePermissionUtil
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import java.lang.ref.WeakReference
import pub.devrel.easypermissions.EasyPermissions

abstract class PermissionActivity : BaseActivity(), EasyPermissions.PermissionCallbacks,
    RuntimePermissionUtil.NeverAskDismissCallback, EasyPermissions.RationaleCallbacks {
    /**
     * Filled only by handleGranted when moreNeverAskGrants is set. In this class it is only ever
     * appended to.
     */
    var pendingPermissions = ArrayList<String?>()

    // 始终返回 false；需要系统的判断结果时使用 isRationaleRequired
    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        return false
    }

    /**
     * The system's real answer comes from the superclass. Below 6.0 it is false.
     */
    fun isRationaleRequired(permission: String): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            super.shouldShowRequestPermissionRationale(permission)

    override fun handleDenied(denies: List<String?>): Boolean {
        onDenied(denies)
        return true
    }

    /**
     * The list is reported as permanently denied and kept in pendingPermissions only when
     * moreNeverAskGrants is true. Otherwise nothing happens.
     */
    override fun handleGranted(allGrants: List<String?>, moreNeverAskGrants: Boolean): Boolean {
        if (moreNeverAskGrants) {
            onPermanentlyDenied(allGrants)
            pendingPermissions.addAll(allGrants)
        }
        return true
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
        // The subclass's array is copied into an ArrayList, and a null array becomes an empty
        // list. The utility therefore always receives a non-null list.
        val sourcePermissions = getPermissions()?.let { permissions ->
            ArrayList<String>(permissions.size).apply {
                permissions.forEach {
                    add(it)
                }
            }
        }
        RuntimePermissionUtil.onPermissionsDenied(
            perms, sourcePermissions ?: ArrayList(), WeakReference(this), WeakReference(this)
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
        val sourcePermissions = getPermissions()?.let { permissions ->
            ArrayList<String>(permissions.size).apply {
                permissions.forEach {
                    add(it)
                }
            }
        }
        RuntimePermissionUtil.onPermissionsGranted(
            perms, sourcePermissions ?: ArrayList(), WeakReference(this), WeakReference(this)
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The raw grant results are forwarded, together with this activity, after the superclass
        // has handled them.
        RuntimePermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the request repeats whenever the activity returns to the
        // foreground. A null list skips it, and a null rationale id falls back to
        // R.string.classroom_permition_cemera_ask.
        getPermissions()?.let {
            RuntimePermissionUtil.requestPermissions(
                WeakReference(this), it,
                getRationaleResId() ?: R.string.classroom_permition_cemera_ask, WeakReference(this)
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // A pre-draw pass is forced only when EnterTransitionCrashOptimizer has a context. Any
        // Throwable from it is swallowed, so onStop always completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignore: Throwable) {
            }
        }
    }

    override fun onNeverAskAnswer(neverAskDenies: List<String?>, moreDenes: Boolean): Boolean {
        // When moreDenes is true, the never-ask denials reach no subclass hook.
        if (!moreDenes) {
            onDenied(neverAskDenies)
        }
        return true
    }

    override fun onRationaleShown(denies: List<String?>): Boolean {
        return true
    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    override fun onDialogDismissed(denies: List<String?>) {
    }

    abstract fun getPermissions(): Array<String>?

    abstract fun getRationaleResId(): Int?

    abstract fun onPermanentlyDenied(permissions: List<String?>)

    abstract fun onDenied(permissions: List<String?>)
}
