/*
 * Shows one image preview. It reads an ImagePreViewModel from the fragment arguments and uses the
 * local file when the model's path is non-empty and the file exists; otherwise it uses the remote
 * URL. Either branch shows a loading dialog and starts an AppImageLoader request with a lambda
 * callback. On the result, the callback dismisses the dialog and hands the bitmap to
 * MultiMediaDelegate.addPreView inside containerLayout. The TabViewProvider given there exposes
 * the bitmap as its icon and returns null for its rotation callback and listeners unless
 * PatchProxy supplies a value.
 */
package com.zalvolia.android.ecp.im.impl.preview.fragment

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.base.viewbinding.BaseViewBindingFragment
import app.im.ui.binding.ImagePreviewBinding
import app.im.preview.video.BitmapLoadCallback
import app.im.preview.video.BitmapLoadCallbackFallback
import app.im.util.UriFileUtils
import app.gesture.listener.RotationCallback
import app.gesture.listener.TabViewProvider
import app.dialog.LoadingDialog
import image.toolkit.loader.api.AppImageLoader
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.preview.model.ImagePreViewModel
import com.zalvolia.android.ecp.multimedia.api.MultiMediaDelegate
import java.io.File

class ImagePreViewFragment : BaseViewBindingFragment<ImagePreviewBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, null, false, 10490).isSupported) {
            return
        }

        super.onViewCreated(view, savedInstanceState)
        // Without a model under this argument key, the fragment returns and the container stays
        // empty.
        val displayModel: ImagePreViewModel? = arguments?.getParcelable("preview_bundle_item_model")
        if (displayModel == null) {
            return
        }
        // One dialog serves both branches, and each result callback dismisses it.
        val loadingDialog = LoadingDialog(getBinding().rootView.context)

        // 本地显示图片资源，直接显示；如果有本地地址，但是却不存在，走服务端加载
        val localPath = displayModel.localPath
        // TextUtils.isEmpty is true for null, so the !! only runs on a non-empty path. A path that
        // is set but whose file has been removed falls through to the remote branch.
        if (!TextUtils.isEmpty(localPath) && File(localPath!!).exists()) {
            // 本地资源
            val url = UriFileUtils.getFileUri(IMApi.getApplication(), File(localPath))
            loadingDialog.show()
            loadLocalImage(
                getBinding().rootView.context,
                url,
                object : (Bitmap?) -> Unit {
                    // The bitmap may be null; the dialog is dismissed before the preview view is
                    // added to containerLayout either way.
                    override fun invoke(bitmap: Bitmap?) {
                        if (PatchProxy.proxy(arrayOf(bitmap), this, null, false, 10483).isSupported) {
                            return
                        }
                        loadingDialog.dismiss()
                        MultiMediaDelegate.addPreView(getBinding().rootView.context, getBinding().containerLayout,
                            object : TabViewProvider {
                                // Returns the bitmap captured by the callback, so the preview
                                // shows exactly what the loader delivered.
                                override val icon: Bitmap? get() {
                                    return bitmap
                                }

                                override val tabBuilder: RotationCallback? get() {
                                    // When the proxy is supported, its result is cast to
                                    // RotationCallback and returned; otherwise the preview gets no
                                    // rotation callback.
                                    val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, null, false, 10480)
                                    if (result.isSupported) {
                                        return result.result as RotationCallback?
                                    }
                                    return null
                                }

                                override fun getClickListener(): View.OnClickListener? {
                                    // Same pattern: addPreView receives no click listener unless
                                    // the proxy supplies one.
                                    val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, null, false, 10482)
                                    if (result.isSupported) {
                                        return result.result as View.OnClickListener?
                                    }
                                    return null
                                }

                                override fun getLongClickListener(): View.OnLongClickListener? {
                                    // Likewise, there is no long-click listener unless the proxy
                                    // returns one.
                                    val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, null, false, 10481)
                                    if (result.isSupported) {
                                        return result.result as View.OnLongClickListener?
                                    }
                                    return null
                                }
                            })
                    }
                }
            )
        } else {
            // The dialog is shown only for a non-null URL, which matches the early return in
            // loadRemoteImage. For example, with an empty localPath and a null remoteUrl, nothing
            // is shown and nothing is loaded.
            if (displayModel.remoteUrl != null) {
                loadingDialog.show()
            }
            // 网络资源
            loadRemoteImage(
                getBinding().rootView.context,
                displayModel.remoteUrl,
                object : (Bitmap?) -> Unit {
                    // Mirrors the local callback, so both sources end in the same addPreView call
                    // with the same provider behaviour.
                    override fun invoke(bitmap: Bitmap?) {
                        if (PatchProxy.proxy(arrayOf(bitmap), this, null, false, 10487).isSupported) {
                            return
                        }
                        loadingDialog.dismiss()
                        MultiMediaDelegate.addPreView(getBinding().rootView.context, getBinding().containerLayout,
                            object : TabViewProvider {
                                override val icon: Bitmap? get() {
                                    return bitmap
                                }

                                override val tabBuilder: RotationCallback? get() {
                                    val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, null, false, 10484)
                                    if (result.isSupported) {
                                        return result.result as RotationCallback?
                                    }
                                    return null
                                }

                                override fun getClickListener(): View.OnClickListener? {
                                    val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, null, false, 10486)
                                    if (result.isSupported) {
                                        return result.result as View.OnClickListener?
                                    }
                                    return null
                                }

                                override fun getLongClickListener(): View.OnLongClickListener? {
                                    val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, null, false, 10485)
                                    if (result.isSupported) {
                                        return result.result as View.OnLongClickListener?
                                    }
                                    return null
                                }
                            })
                    }
                }
            )
        }
    }

    // 加载本地图片，成功后回调bitmap
    private fun loadLocalImage(context: Context, uri: Uri?, callback: (Bitmap?) -> Unit) {
        if (PatchProxy.proxy(arrayOf(context, uri, callback), this, null, false, 10488).isSupported) {
            return
        }
        // A null Uri ends here without starting a request, so the callback is never invoked.
        if (uri == null) {
            return
        }
        // The request gets its context and business tag before the listener is attached;
        // BitmapLoadCallback wraps the lambda.
        val request = AppImageLoader.loadUri(uri)
        request.context = context
        request.setBusinessTag("ImagePreViewFragment")
        request.setImgLoadListener(BitmapLoadCallback(callback))
    }

    // 加载网络图片，成功后回调bitmap
    private fun loadRemoteImage(context: Context, url: String?, callback: (Bitmap?) -> Unit) {
        if (PatchProxy.proxy(arrayOf(context, url, callback), this, null, false, 10491).isSupported) {
            return
        }
        // A null URL returns without a request; onViewCreated shows the dialog only when the URL
        // is non-null.
        if (url == null) {
            return
        }
        val request = AppImageLoader.loadUrl(url)
        request.context = context
        request.setBusinessTag("ImagePreViewFragment")
        // Remote loads attach BitmapLoadCallbackFallback instead of the BitmapLoadCallback used
        // for local files.
        request.setImgLoadListener(BitmapLoadCallbackFallback(callback))
    }
}
