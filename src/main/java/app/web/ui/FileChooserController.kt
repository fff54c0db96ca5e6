/*
 * Lets web pages open a file picker. The container extension attaches FileChooserBridge to the
 * WebView's extendable chrome client. The bridge's handler answers a file-chooser request by
 * storing the page's ValueCallback in chooserHelper and launching a chooser that combines a
 * GET_CONTENT picker with camera capture. When chooserHelper is null the request falls through to
 * the superclass handling. The chooser's result comes back to the hosting activity under request
 * code 51426, while uploadCallback holds the page's callback.
 */
package app.web.ui

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.FileProvider
import app.gecko2.response.ResponseState
import app.webx.extension.webview.client.chrome.WebChromeClientState
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.webx.core.webview.WebViewContainer
import com.bytedance.webx.event.EventManager
import java.io.IOException
import java.util.Arrays

/**
 * chooserHelper must be set before a page asks for files; until then the superclass handling is
 * used.
 */
class FileChooserController : ResponseState<WebViewContainer>() {

    /**
     * One bridge per controller, attached to the chrome client in attachProvider.
     */
    private val chooserBridge = FileChooserBridge()

    /**
     * Inner, so its handler reads the outer chooserHelper on every request.
     */
    inner class FileChooserBridge : ResponseState<WebChromeClientState>() {
        private val chromeClient = object : WebChromeClientState.Handler() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                val proxy = PatchProxy.proxy(
                    arrayOf<Any?>(webView, filePathCallback, fileChooserParams),
                    this, null, false, 17086
                )
                if (proxy.isSupported) return proxy.result as Boolean
                var result = false
                // Copied to a local so the null check below holds for the whole call.
                val helper = chooserHelper
                if (helper != null) {
                    // A patch on the helper can decide handled on its own and skip the built-in
                    // flow.
                    val helperProxy = PatchProxy.proxy(
                        arrayOf<Any?>(webView, filePathCallback, fileChooserParams),
                        helper, null, false, 17090
                    )
                    val handled: Boolean
                    if (helperProxy.isSupported) {
                        handled = helperProxy.result as Boolean
                    } else {
                        // Null params mean a single-file pick without capture.
                        val allowMultiple = fileChooserParams != null &&
                            fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
                        val canCapture = fileChooserParams != null && fileChooserParams.isCaptureEnabled
                        // Stored on the helper before launching; null params store the wildcard
                        // type list instead.
                        helper.acceptTypes = fileChooserParams?.acceptTypes ?: arrayOf("*/*")
                        LogDelegator.d(
                            "FileChooserHelper",
                            "onShowFileChooser canCapture $canCapture allowMultiple $allowMultiple acceptTypes ${Arrays.toString(helper.acceptTypes)}"
                        )
                        // Second patch point: if it is supported the picker is not launched, but
                        // the call is still reported as handled.
                        if (!PatchProxy.proxy(
                                arrayOf<Any?>(
                                    filePathCallback,
                                    (if (allowMultiple) 1 else 0).toByte(),
                                    (if (canCapture) 1 else 0).toByte()
                                ),
                                helper, null, false, 17091
                            ).isSupported
                        ) {
                            // Cancel any pending request before taking the new callback.
                            helper.uploadCallback?.onReceiveValue(null)
                            // The callback is kept so the later activity result can be delivered
                            // to the page.
                            helper.uploadCallback = filePathCallback
                            val captureIntent = Intent("android.media.action.IMAGE_CAPTURE")
                            // The camera output file is prepared only when some installed app can
                            // handle image capture.
                            if (captureIntent.resolveActivity(AppConfigDelegate.getApplication().packageManager) != null) {
                                try {
                                    // On IOException the assignment is skipped, so photoFile keeps
                                    // whatever value it held before this call.
                                    helper.photoFile = helper.createImageFile()
                                } catch (e: IOException) {
                                }
                                val photoFile = helper.photoFile
                                // Without a file, the capture intent has no output extra.
                                if (photoFile != null) {
                                    // The authority must match a FileProvider the app declares,
                                    // with paths that cover photoFile; this call is outside any
                                    // try block.
                                    captureIntent.putExtra(
                                        "output",
                                        FileProvider.getUriForFile(
                                            AppConfigDelegate.getContext(),
                                            "com.zalvolia.android.ecp.provider",
                                            photoFile
                                        )
                                    )
                                }
                            }
                            // Added as an extra chooser entry whatever resolveActivity returned.
                            val initialIntents = arrayOf<Intent>(captureIntent)
                            val chooserIntent = Intent("android.intent.action.CHOOSER")
                            // Both modes offer any file type through GET_CONTENT, with the camera
                            // as an extra choice. Only multiple selection allows several files.
                            val contentIntent = Intent("android.intent.action.GET_CONTENT")
                            // OPENABLE limits results to content that can be opened as a stream.
                            contentIntent.addCategory("android.intent.category.OPENABLE")
                            if (allowMultiple) {
                                contentIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
                                // Only multiple mode puts a title on the inner chooser intent.
                                chooserIntent.putExtra("android.intent.extra.TITLE", "请拍照或选择图片")
                            }
                            // The page's acceptTypes are not applied to this intent.
                            contentIntent.type = "*/*"
                            chooserIntent.putExtra("android.intent.extra.INTENT", contentIntent)
                            // Puts the capture intent next to the content picker in the chooser
                            // list.
                            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", initialIntents)
                            try {
                                // When the activity reference is gone the launch is skipped, and
                                // any launch error is swallowed. In both cases the call still
                                // reports handled, and uploadCallback stays stored without a
                                // value.
                                helper.activity?.get()?.startActivityForResult(
                                    Intent.createChooser(chooserIntent, helper.chooserTitle),
                                    51426
                                )
                            } catch (e: Throwable) {
                            }
                        }
                        // The built-in flow reports handled whatever happened above.
                        handled = true
                    }
                    if (handled) {
                        result = true
                    }
                }
                // The superclass handler runs only when no helper is set or a helper patch
                // returned false.
                return if (result) true else super.onShowFileChooser(
                    webView,
                    filePathCallback,
                    fileChooserParams
                )
            }


            // Ties this handler to the bridge that registered it.
            override fun owner(): ResponseState<*> {
                return this@FileChooserBridge
            }
        }

        // Runs when the chrome-client state attaches this bridge.
        override fun attachProvider(state: ResponseState.Provider<*>?) {
            if (PatchProxy.proxy(arrayOf<Any?>(state), this, null, false, 17087).isSupported) return
            // Passes chromeClient to EventManager.c with the event name onShowFileChooser and the
            // value 8000.
            EventManager.c(extendable, "onShowFileChooser", chromeClient, 8000)
        }
    }

    /**
     * Read on every file-chooser request, so it can be set or replaced after attachment.
     */
    var chooserHelper: FileChooser? = null

    override fun attachProvider(state: ResponseState.Provider<*>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(state), this, null, false, 17088).isSupported) return
        // Attaches the bridge to the container's extendable chrome client; nothing happens when
        // state is null.
        state?.attach(container().getExtendableWebChromeClient(), chooserBridge)
    }

}
