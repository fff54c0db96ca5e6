/*
 * Asks at runtime for either the camera permission or the external storage permissions, and
 * reports the answer to a ResultCallback as a code: 1 when granted and -2 when refused. Each
 * request builds an anonymous RuntimePermissionUtil.PermissionCallback and stores it in
 * permissionCallback. It then hands only weak references to that callback and to the activity to
 * WebViewPermissionReceiverDel.requestPermissions. A second request overwrites permissionCallback,
 * so the earlier callback is then held only weakly. Every refusal path goes through notifyDenied,
 * and every method with a body first asks PatchProxy.proxy and returns that result instead
 * whenever it is reported as supported.
 */
package app.bridge.image

import android.Manifest
import android.app.Activity
import app.permission.RuntimePermissionUtil
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.webview.api.permission.WebViewPermissionReceiverDel
import java.lang.ref.WeakReference

class PermissionRequester(
    val activity: Activity,
    from: String?,
    var callback: ResultCallback?
) {

    // The permission receiver keeps the callback only weakly, so the requester holds it.
    private var permissionCallback: RuntimePermissionUtil.PermissionCallback? = null

    fun requestCameraPermission() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 11434).isSupported) {
            return
        }
        val perm = arrayOf(Manifest.permission.CAMERA)
        val activityWeakReference : WeakReference<Activity> = WeakReference(activity)
        // Camera and storage requests pass the same rationale string.
        val messageResId : Int = R.string.rationale_ask
        val strongCallback = object : RuntimePermissionUtil.PermissionCallback {
            // Showing a rationale counts as a refusal: the caller gets -2 at once, and the handler
            // returns true.
            override fun onRationaleShown(list: MutableList<String>): Boolean {
                val result = PatchProxy.proxy(arrayOf<Any?>(list), this, null, false, 11424)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                notifyDenied(this@PermissionRequester)
                return true
            }

            override fun handleDenied(permissions: MutableList<String>?):Boolean {
                val result = PatchProxy.proxy(arrayOf<Any?>(permissions), this, null, false, 11426)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                notifyDenied(this@PermissionRequester)
                return true
            }

            // A never-ask-again answer also reports -2, whatever the value of continued.
            override fun onNeverAskAnswer(permissions: MutableList<String>?, continued: Boolean): Boolean {
                val result = PatchProxy.proxy(
                    arrayOf<Any?>(permissions, (if (continued) 1 else 0).toByte()),
                    this,
                    null,
                    false,
                    11427
                )
                if (result.isSupported) {
                    return result.result as Boolean
                }
                notifyDenied(this@PermissionRequester)
                return true
            }

            // Here a grant reports 1 with an empty message whether or not it came directly, unlike
            // the storage handler below.
            override fun handleGranted(permissions: MutableList<String>?, directly: Boolean): Boolean {
                val result = PatchProxy.proxy(
                    arrayOf<Any?>(permissions, (if (directly) 1 else 0).toByte()), this, null,
                    false, 11425)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                callback?.onResult(1, "");
                return true
            }
         }
        permissionCallback = strongCallback
        val weakCallback : WeakReference<RuntimePermissionUtil.PermissionCallback> = WeakReference(strongCallback)
        WebViewPermissionReceiverDel.requestPermissions(
            activityWeakReference,
            perm,
            messageResId,
            weakCallback
        )
    }

    fun requestStoragePermissions() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 11435).isSupported) {
            return
        }
        // Write and read access are asked for in one call and share one callback.
        val perm =
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activityWeakReference : WeakReference<Activity> = WeakReference(activity)
        val messageResId : Int = R.string.rationale_ask
        val strongCallback = object : RuntimePermissionUtil.PermissionCallback {
            override fun onRationaleShown(list: MutableList<String>): Boolean {
                val result = PatchProxy.proxy(arrayOf<Any?>(list), this, null, false, 11428)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                notifyDenied(this@PermissionRequester)
                return true
            }

            override fun handleDenied(permissions: MutableList<String>?): Boolean {
                val result = PatchProxy.proxy(arrayOf<Any?>(permissions), this, null, false, 11430)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                notifyDenied(this@PermissionRequester)
                return true
            }

            override fun onNeverAskAnswer(permissions: MutableList<String>?, continued: Boolean): Boolean {
                val result = PatchProxy.proxy(
                    arrayOf<Any?>(permissions, (if (continued) 1 else 0).toByte()),
                    this,
                    null,
                    false,
                    11431
                )
                if (result.isSupported) {
                    return result.result as Boolean
                }
                notifyDenied(this@PermissionRequester)
                return true
            }

            override fun handleGranted(permissions: MutableList<String>?, directly: Boolean): Boolean {
               val result = PatchProxy.proxy(
                   arrayOf<Any?>(permissions, (if (directly) 1 else 0).toByte()), this, null,
                   false, 11429)
               if (result.isSupported) {
                   return result.result as Boolean
               }
                // Only a direct grant reports 1. handleGranted(perms, false) goes to notifyDenied
                // and ends as onResult(-2, "").
                if (directly) {
                    callback?.onResult(1, "");
                }else{
                    notifyDenied(this@PermissionRequester)
                }
                return true
            }
        }
        permissionCallback = strongCallback
        val weakCallback : WeakReference<RuntimePermissionUtil.PermissionCallback> = WeakReference(strongCallback)
        WebViewPermissionReceiverDel.requestPermissions(
            activityWeakReference,
            perm,
            messageResId,
            weakCallback
        )

    }

    /**
     * From this class the code is 1 for granted or -2 for refused, and the message is always
     * empty.
     */
    interface ResultCallback {
        fun onResult(code: Int, message: String?)
    }

    companion object {
        /**
         * It is static so the anonymous callbacks can pass their enclosing requester. Two proxy
         * checks run, one static and one on the requester, and only when neither is supported is
         * -2 sent; a null callback means nothing is reported.
         */
        @JvmStatic
        fun notifyDenied(requester: PermissionRequester) {
            if (PatchProxy.proxy(arrayOf<Any?>(requester), null, null, true, 11433).isSupported) {
                return
            }
            if (!PatchProxy.proxy(arrayOf<Any?>(), requester, null, false, 11432).isSupported) {
                requester.callback?.onResult(-2, "");
            }
        }
    }
}
