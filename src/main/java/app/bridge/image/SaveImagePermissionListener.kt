/*
 * Handles the answer to a permission request for a SaveImageComponent and saves its image once
 * access is granted directly. A direct grant first decodes the component's base64 data and saves
 * the resulting bitmap; otherwise it loads the url through AppImageLoader and lets
 * SaveBitmapCallback finish the save. A rationale, a denial, a never-ask answer or a grant that is
 * not direct all go to SaveImageComponent.denyPermission. Each handler returns true unless a
 * supported PatchProxy result replaces it.
 */
package app.bridge.image

import android.graphics.Bitmap
import android.text.TextUtils
import app.permission.RuntimePermissionUtil
import app.support.utils.AppUtils
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.jsbridge.utils.SaveImageComponent
import image.toolkit.loader.api.AppImageLoader

class SaveImagePermissionListener(val component: SaveImageComponent) :
    RuntimePermissionUtil.PermissionCallback {


    override fun handleGranted(permissions: MutableList<String>?, directly: Boolean): Boolean {
       val result = PatchProxy.proxy(
           arrayOf<Any?>(permissions, (if (directly) 1 else 0).toByte()), this, null,
           false, 11445)
       if (result.isSupported) {
            return result.result as Boolean
        }
        if (directly) {
            // The save runs only when neither proxy check is supported, one static with the
            // component and one with it as receiver; otherwise the method just returns true.
            if (!PatchProxy.proxy(arrayOf<Any?>(component), null, null, true, 11455).isSupported &&
                !PatchProxy.proxy(arrayOf<Any?>(), component, null, false, 11451).isSupported
            ) {
                // Prefer the base64 data; fall back to loading the url
                LogDelegator.d(
                    "SaveImageComponent",
                    "trySaveImage: url ${component.url}, base64: ${component.base64}"
                )
                val bitmap: Bitmap? = AppUtils.base64ToBitmap(component.base64)
                // The -2 "invalid data" answer needs both sources missing: decoding gives no
                // bitmap, and the url is empty.
                if (bitmap == null && TextUtils.isEmpty(component.url)) {
                    LogDelegator.d("SaveImageComponent", "invalid data")
                    component.callback?.onResult(-2, "invalid data")
                } else if (bitmap != null && ImageSaver.saveImage(component.activity, bitmap)) {
                    component.callback?.onResult(0, "")
                    LogDelegator.d("SaveImageComponent", "trySaveImage, save base64 bitmap success")
                } else {
                    // Reached when decoding gave no bitmap but a url is set, or when saving the
                    // decoded bitmap failed; SaveBitmapCallback then reports 0 or -4.
                    val request = AppImageLoader.loader.load(component.url)
                    request.context = component.activity
                    request.setImgLoadListener(SaveBitmapCallback(component))
                }
            }
        } else {
            SaveImageComponent.denyPermission(component)
        }
        return true
    }

    override fun onRationaleShown(permissions: MutableList<String>?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(permissions), this, null, false, 11444)
        if (result.isSupported) {
            return result.result as Boolean
        }
        SaveImageComponent.denyPermission(component)
        return true
    }

    override fun handleDenied(permissions: MutableList<String>?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(permissions), this, null, false, 11446)
        if (result.isSupported) {
            return result.result as Boolean
        }
        SaveImageComponent.denyPermission(component)
        return true
    }

    override fun onNeverAskAnswer(permissions: MutableList<String>?, continued: Boolean): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(permissions, (if (continued) 1 else 0).toByte()),
            this,
            null,
            false,
            11447
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        SaveImageComponent.denyPermission(component)
        return true
    }
}
