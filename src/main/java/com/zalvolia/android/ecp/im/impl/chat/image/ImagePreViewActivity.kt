/*
 * Shows a full-screen preview of an image attachment passed in the launching intent. onCreate
 * picks the source: an existing local file is loaded by its URI, and otherwise the attachment's
 * preview URL is loaded remotely. Either way a loading dialog is shown, and the load callback
 * stores the bitmap, dismisses the dialog and hands PreViewProvider to
 * MultiMediaDelegate.addPreView, which reads the bitmap back through the provider's icon. Each
 * method first offers its call to PatchProxy and returns early when the hook reports it handled
 * it.
 */
package com.zalvolia.android.ecp.im.impl.chat.image

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.im.core.model.Attachment
import com.zalvolia.android.ecp.basecomponent.viewbinding.BaseBindingActivity
import com.zalvolia.android.ecp.multimedia.api.MultiMediaDelegate

import app.im.ui.binding.ActivityImagePreviewBinding
import app.im.preview.video.BitmapLoadCallback
import app.im.util.UriFileUtils
import app.gesture.listener.RotationCallback
import app.gesture.listener.TabViewProvider
import app.statusbar.StatusBarCompat
import app.dialog.LoadingDialog
import app.image.subscriber.BaseBitmapSubscriber
import image.toolkit.loader.api.AppImageLoader
import image.toolkit.loader.api.AppImageRequest

import java.io.File

class ImagePreViewActivity : BaseBindingActivity<ActivityImagePreviewBinding>() {

    /**
     * Set from the intent in onCreate; being lateinit, reading it earlier throws.
     */
    lateinit var attachment: Attachment

    companion object {
        /**
         * Returns the activity's view binding, or the hook's result when supported; the load
         * callbacks use it to reach the preview container.
         */
        @JvmStatic
        fun bindingOf(activity: ImagePreViewActivity): ActivityImagePreviewBinding {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(activity),
                null,
                null,
                true,
                8503
            )
            if (result.isSupported) {
                return result.result as ActivityImagePreviewBinding
            }
            return activity.binding
        }
    }

    /**
     * Holds the latest dialog shown by a load; the load callback dismisses it, and onDestroy
     * closes it if still showing.
     */
    var loadingDialog: LoadingDialog? = null
    val previewProvider = PreViewProvider()
    /**
     * Null until a load callback runs, and stays null after a failed remote load because
     * BitmapCallback passes null on failure.
     */
    var bitmap: Bitmap? = null

    /**
     * Exposes the loaded bitmap to the preview view added by MultiMediaDelegate, with no click,
     * long-click or tab behaviour.
     */
    inner class PreViewProvider : TabViewProvider {

        /**
         * Reads the activity's bitmap field on each access, so it reflects the last load callback.
         */
        override val icon: Bitmap? get() {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(),
                this,
                null,
                false,
                8498
            )
            if (result.isSupported) {
                return result.result as Bitmap?
            }
            return bitmap
        }

        override fun getClickListener(): View.OnClickListener? {
            return null
        }

        override fun getLongClickListener(): View.OnLongClickListener? {
            return null
        }

        override val tabBuilder: RotationCallback? get() {
            return null
        }

    }

    /**
     * Starts a URL load whose result reaches callback through BitmapCallback; a null url returns
     * before any dialog is shown, so callback never runs and no preview is added.
     */
    fun loadPreview(url: String?, callback: (bm: Bitmap?) -> Unit) {
        if (PatchProxy.proxy(
                arrayOf(url, callback),
                this,
                null,
                false,
                8501
            ).isSupported
        ) {
            return
        }
        url ?: return
        loadingDialog = LoadingDialog(this).apply { show() }
        val request: AppImageRequest = AppImageLoader.loadUrl(url)
        request.context = this
        request.setBusinessTag("ImagePreViewActivity")
        request.setImgLoadListener(BitmapCallback(callback))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(savedInstanceState),
                this,
                null,
                false,
                8500
            ).isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
        StatusBarCompat.setDarkStatusBarIcons(this)
        // The launching intent must carry a serialized Attachment under this key; the non-null
        // cast throws if it is absent.
        attachment = (intent.getSerializableExtra("intent_image_attachment") as Attachment)
        val localPath = attachment.localPath
        // A null or empty path, or a path whose file no longer exists, falls back to the remote
        // preview URL; for example a localPath of "" goes straight to the outer else branch.
        if (!TextUtils.isEmpty(localPath)) {
            val file = File(localPath)
            if (file.exists()) {
                // The local file is loaded through its URI
                val uri = UriFileUtils.getFileUri(application, file)
                // A local function, so this is the activity; the bitmap is assigned before
                // addPreView is called, so the provider's icon already returns it.
                fun callback(bm: Bitmap?) {
                    if (PatchProxy.proxy(
                            arrayOf(bm),
                            this,
                            null,
                            false,
                            8495
                        ).isSupported
                    ) {
                        return
                    }
                    bitmap = bm
                    loadingDialog?.dismiss()
                    MultiMediaDelegate.addPreView(
                        this,
                        bindingOf(this).container,
                        previewProvider
                    )
                }
                if (PatchProxy.proxy(
                        arrayOf(uri, ::callback),
                        this,
                        null,
                        false,
                        8499
                    ).isSupported
                ) {
                    return
                }
                // A null URI ends onCreate with no dialog and no preview.
                uri ?: return
                loadingDialog = LoadingDialog(this).apply { show() }
                val request: AppImageRequest = AppImageLoader.loadUri(uri)
                request.context = this
                request.setBusinessTag("ImagePreViewActivity")
                request.setImgLoadListener(BitmapLoadCallback(::callback))
            } else {
                // The file is gone, so the preview URL from the attachment's ext map is used; a
                // missing key gives null and loadPreview does nothing.
                loadPreview(
                    attachment.ext["s:file_ext_key_preview_url"],
                    {
                        if (PatchProxy.proxy(
                                    arrayOf(it),
                                    this,
                                    null,
                                    false,
                                    8496
                                ).isSupported
                        ) {
                            return@loadPreview
                        }
                        bitmap = it
                        loadingDialog?.dismiss()
                        MultiMediaDelegate.addPreView(
                            this,
                            bindingOf(this@ImagePreViewActivity).container,
                            previewProvider
                        )
                    }
                )
            }
        } else {
            // No local path at all; same remote load and callback body as the branch above.
            loadPreview(
                attachment.ext["s:file_ext_key_preview_url"],
                {
                    if (PatchProxy.proxy(
                                arrayOf(it),
                                this,
                                null,
                                false,
                                8497
                            ).isSupported
                    ) {
                        return@loadPreview
                    }
                    bitmap = it
                    loadingDialog?.dismiss()
                    MultiMediaDelegate.addPreView(
                        this,
                        bindingOf(this@ImagePreViewActivity).container,
                        previewProvider
                    )
                }
            )
        }
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                null,
                false,
                8502
            ).isSupported
        ) {
            return
        }
        super.onDestroy()
        // Closes a dialog still open when the activity is destroyed, such as when the user leaves
        // before the load finishes.
        loadingDialog?.apply { if (isShowing) dismiss() }
    }

    /**
     * Adapts the loader's subscriber to a plain lambda: success passes the bitmap and failure
     * passes null, so the callback runs on both outcomes and still dismisses the dialog and adds
     * the preview.
     */
    class BitmapCallback(private val callback: (bm: Bitmap?) -> Unit) : BaseBitmapSubscriber() {
        override fun onBitmapLoaded(bm: Bitmap?) {
            if (PatchProxy.proxy(arrayOf(bm), this, null, false, 8493).isSupported) {
                return
            }
            callback(bm)
        }

        override fun onLoadFailed(throwable: Throwable?) {
            if (PatchProxy.proxy(arrayOf(throwable), this, null, false, 8494)
                    .isSupported
            ) {
                return
            }
            callback(null)
        }
    }

}
