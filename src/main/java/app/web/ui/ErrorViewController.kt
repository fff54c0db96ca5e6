/*
 * Drives an error view from WebView load events. A successful load hides it. A failure fills in
 * its text, image and a reload retry action, chosen by whether the network is available, then runs
 * the optional onShowError hook and shows the view.
 */
package app.web.ui

import android.view.View
import app.web.view.WebViewCallback
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.widget.CommonEmptyView
import com.zalvolia.android.ecp.webview.webx.WebViewExtView

/**
 * webView is a JvmField so the nested click listeners can read it directly from the controller.
 */
class ErrorViewController(
    private val errorView: CommonEmptyView,
    @JvmField val webView: WebViewExtView,
    private val backButton: View,
    private val onShowError: (() -> Unit)?
) : WebViewCallback {
    override fun onLoad() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 17085).isSupported) return
        // Only hides the error view; it does not change any loading state.
        this.errorView.visibility = View.GONE
    }

    override fun onFail() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 17084).isSupported) return

        // Checked at failure time, so the message reflects the connection when the load failed,
        // not when retry is tapped.
        if (NetworkUtils.isNetworkAvailable(AppConfigDelegate.getContext())) {
            // With a connection, the failure is reported as a load error that invites a tap to
            // retry.
            this.errorView.setEmptyText("加载失败，请点击重试")
            this.errorView.setEmptyImage(R.drawable.ecp_common_ui_ic_load_fail)
            this.errorView.setRetryListener(ReloadClickHandler(this))
        } else {
            // Without a connection, the text asks the user to try again later; the image is the
            // same in both branches.
            this.errorView.setEmptyText("网络异常，请稍后重试")
            this.errorView.setEmptyImage(R.drawable.ecp_common_ui_ic_load_fail)
            // Both listener classes reload the same WebView, so a tap on retry does the same thing
            // in either branch.
            this.errorView.setRetryListener(ReloadClickListener(this))
        }

        // The hook runs before the view becomes visible.
        onShowError?.invoke()
        this.errorView.visibility = View.VISIBLE
    }

    /**
     * Holds the controller rather than the WebView and reads webView on each click.
     */
    private class ReloadClickListener(private val controller: ErrorViewController) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            this.controller.webView.reload()
        }
    }

    /**
     * Behaves the same as ReloadClickListener; it is the listener set in the connected branch.
     */
    private class ReloadClickHandler(private val controller: ErrorViewController) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            this.controller.webView.reload()
        }
    }

}
