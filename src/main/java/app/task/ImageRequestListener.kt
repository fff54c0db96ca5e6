/*
 * Receives image load results, sets loaded on a success or a failure, and passes each result to an
 * optional ImageResultCallback. On failure it also puts the error image resource on the target
 * view through UiUtils and logs the URI and the view.
 */
package app.task

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import app.animation.UiUtils
import app.image.listener.ImageResultCallback
import app.imageloader.ImageInfo
import app.base.imageloader.core.listener.BaseImageListener
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy

/**
 * 通用图片请求的监听，加载失败时显示错误图，并把结果回调给ImageResultCallback
 */
class ImageRequestListener(
    private val errorResId: Int,
    private val listener: ImageResultCallback?
) : BaseImageListener() {

    //标记是否已收到加载结果
    var loaded: Boolean = false

    override fun onSuccess(uri: Uri?, view: View?, imageInfo: ImageInfo?, anim: Animatable?) {
        if (PatchProxy.proxy(arrayOf<Any?>(uri, view, imageInfo, anim), this, null, false, 14858).isSupported) return
        if (!loaded) loaded = true
        // Calling toString on a null Uri gives the text "null", so the callback always receives a
        // string.
        listener?.onSuccess(uri.toString(), imageInfo, anim)
    }

    override fun onFailure(uri: Uri?, view: View?, throwable: Throwable?) {
        if (PatchProxy.proxy(arrayOf<Any?>(uri, view, throwable), this, null, false, 14859).isSupported) return

        if (!loaded) loaded = true

        //显示错误图
        if (view != null) {
            // The error image is set only when there is a view; a null view still gets the log
            // entry and the failure callback.
            if (!PatchProxy.proxy(arrayOf<Any?>(view, errorResId), null, null, true, 14942).isSupported) {
                UiUtils.setErrorImage(view, errorResId)
            }
        }

        LogDelegator.i("UiExtention", "onFailed: $uri , $view")

        //回调失败信息
        listener?.onFailed(uri.toString(), Exception(throwable ?: IllegalStateException("PreKImage do not know why")))
    }


    fun onSubmit(uri: Uri?, view: View?) {
    }
}
