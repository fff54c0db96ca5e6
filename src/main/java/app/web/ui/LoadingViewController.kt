/*
 * Toggles a loading view from WebView callbacks. A finished load hides it and calls hideLoading. A
 * failure makes it visible and calls showLoading.
 */
package app.web.ui

import android.view.View
import app.web.view.WebViewCallback
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.ui.modelview.LoadingView

class LoadingViewController(private val loadingView: LoadingView) : WebViewCallback {
    override fun onLoad() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 17103).isSupported) return

        this.loadingView.setVisibility(View.GONE)
        this.loadingView.hideLoading()
    }

    override fun onFail() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 17102).isSupported) return

        // A second patch check guards the show step, so a patch can keep the view hidden on
        // failure.
        if (!PatchProxy.proxy(arrayOf<Any>(), this, null, false, 17101).isSupported) {
            this.loadingView.setVisibility(View.VISIBLE)
            this.loadingView.showLoading()
        }
    }


}
