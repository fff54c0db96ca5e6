/*
 * Handles a WebView page's chrome events inside an activity: fullscreen video, new windows,
 * location prompts, file choosers, and title or progress updates. onShowCustomView and
 * onHideCustomView work as a pair around one shared container, found by id in the activity. Each
 * of them flips the screen orientation with toggleOrientation. Titles and progress go to the
 * optional listener. New windows open as ordinary pages, and file chooser requests go to the
 * WebViewContainer's extension client.
 */
package app.webview.callback

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import app.animation.openWebPage
import com.bytedance.webx.core.webview.WebViewContainer
import com.zalvolia.android.ecp.R

class FullscreenChromeClient(
        var listener: WebTitleProgressListener?,
        var activity: Activity,
        @Suppress("UNUSED_PARAMETER") view: View?,
        @Suppress("UNUSED_PARAMETER") container: ViewGroup?
) : WebChromeClient() {

    // Container for fullscreen video; added to the activity on first use
    fun getFullscreenContainer(): ViewGroup? {
        // Later calls find the same FrameLayout by its id, so repeated calls reuse it; it fills
        // the whole content area.
        return activity.findViewById<ViewGroup>(R.id.webview_fullscreen_video_container) ?: FrameLayout(activity).apply {
            id = R.id.webview_fullscreen_video_container
            activity.addContentView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * Any orientation other than portrait switches to portrait. Show and hide each call this once,
     * so entering fullscreen from portrait goes landscape and leaving comes back.
     */
    fun toggleOrientation() {
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun getDefaultVideoPoster(): Bitmap? {
        return try {
            // A blank 50×50 bitmap serves as the poster; if creating it throws, the WebView's own
            // poster is used.
            Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_4444)
        } catch (t: Exception) {
            super.getDefaultVideoPoster()
        }
    }

    // Opens the link of the new window as a page instead of creating a window
    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        // The target URL is read from the last hit test; with no link there, nothing is opened.
        val url = view?.hitTestResult?.extra
        val ctx = view?.context
        if (url != null) {
            ctx?.apply {
                openWebPage(url, false, false)
            }
        }

        resultMsg?.sendToTarget()
        // True reports the new-window request as handled.
        return true
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        super.onGeolocationPermissionsShowPrompt(origin, callback)
        if (callback == null) {
            return
        }
        // A finishing activity cannot show a dialog, so the request is denied at once.
        if (activity.isFinishing) {
            callback.invoke(origin, false, false)
            return
        }
        // OK grants, while cancel or back denies. Retain is always false, so the origin is asked
        // again on its next request.
        AlertDialog.Builder(activity)
                .setMessage("${origin ?: ""} wants to use your device's location.")
                .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(origin, true, false) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
                .setOnCancelListener { callback.invoke(origin, false, false) }
                .show()
    }

    override fun onHideCustomView() {
        // The orientation flips back before the video view is removed and the container hidden;
        // super runs last.
        toggleOrientation()
        val container = getFullscreenContainer()
        container?.removeAllViews()
        container?.visibility = View.GONE
        super.onHideCustomView()
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        listener?.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        listener?.onTitleReceived(view, title)
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        toggleOrientation()
        // The video view is stretched over the whole container, which is made visible.
        getFullscreenContainer()?.apply {
            visibility = View.VISIBLE
            addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }


    /** A page's file request goes to the container's extensions (the file chooser among them). */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // False, returned when the view is no WebViewContainer or the extension declines, tells
        // the WebView that filePathCallback will not be called.
        return (webView as? WebViewContainer)?.extendableWebChromeClient
            ?.showFileChooser(webView, filePathCallback, fileChooserParams) == true
    }
}
