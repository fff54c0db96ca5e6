/*
 * Fragment that, once its view exists and url is non-null, sets up a WebViewExtView with loading,
 * error and title bar views, then registers three JS bridge modules against the fragment's
 * lifecycle. Control runs from onViewCreated to initWebView and then to initBridge. Two of the
 * modules are kept in fields so that onDestroy can unregister them, while the lifecycle module is
 * also handed to a BridgeLifeCycleObserver added to the lifecycle.
 */
package app.web.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.bridge.BridgeHelper
import app.bridge.BridgeModuleImpl
import app.ui.base.BaseContentFragment
import app.web.view.WebViewInnerParam
import com.bytedance.hotfix.PatchProxy
import com.bytedance.sdk.bridge.BridgeLifeCycleObserver
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.jsbridge.CommonBridgeModule
import com.zalvolia.android.ecp.jsbridge.CommonLifeCycleBridgeModule
import com.zalvolia.android.ecp.jsbridge.open.OpenBridgeModule
import com.zalvolia.android.ecp.ui.modelview.LoadingView
import com.zalvolia.android.ecp.ui.widget.CommonEmptyView
import com.zalvolia.android.ecp.webview.webx.WebViewExtView
import com.zalvolia.android.webview.api.IWebViewWrapper

open class WebxBridgeFragment : BaseContentFragment(R.layout.layout_webx_fragment) {
    /**
     * A null url skips all web view and bridge setup, while the empty default still loads the page
     * with an empty url.
     */
    var url: String? = ""
    var commonBridgeModule: CommonBridgeModule? = null
    var openBridgeModule: OpenBridgeModule? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, null, false, 17164).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check runs after super, so the base fragment's view setup happens even when nothing
        // is loaded.
        if (url == null) {
            return
        }
        initWebView()
        initBridge()
    }

    private fun initWebView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 17165).isSupported) {
            return
        }
        // Each !! throws if the layout lacks that view, so this must run only after the view has
        // been created.
        val loadingViewController = LoadingViewController(view?.findViewById<LoadingView>(R.id.loadigView)!!)
        // The error controller gets the web view, the back button and a callback that finishes the
        // hosting activity.
        val errorViewController = ErrorViewController(
            view?.findViewById<CommonEmptyView>(R.id.errorView)!!,
            view?.findViewById<WebViewExtView>(R.id.webviewExtView)!!,
            view?.findViewById<View>(R.id.ivBack)!!,
            { activity?.finish() }
        )
        // flFullVideoView receives the title bar FrameLayout.
        val param = WebViewInnerParam(
            flFullVideoView = view?.findViewById<FrameLayout>(R.id.flTitleBar),
            tvTitleBar = view?.findViewById<TextView>(R.id.tvTitleBar),
            url = url ?: "",
            iErrorView = errorViewController,
            iLoadingView = loadingViewController
        )
        param.showTitleBar = true
        val webViewExtView: WebViewExtView? = view?.findViewById(R.id.webviewExtView)
        // initData receives the finished param, so showTitleBar has to be set before this call.
        webViewExtView!!.initData(param)
    }

    private fun initBridge() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 17163).isSupported) {
            return
        }
        val commonBridgeModule = CommonBridgeModule()
        // The cast throws if the found view is not an IWebViewWrapper, and a missing view leaves
        // the wrapper null.
        commonBridgeModule.iWebViewWrapper = view?.findViewById<View>(R.id.webviewExtView) as IWebViewWrapper?
        this.commonBridgeModule = commonBridgeModule
        BridgeHelper.register(commonBridgeModule, lifecycle)
        //注册生命周期当bridge模块
        val commonLifeCycleBridgeModule = CommonLifeCycleBridgeModule()
        commonLifeCycleBridgeModule.iWebViewWrapper = view?.findViewById<WebViewExtView>(R.id.webviewExtView) as IWebViewWrapper?
        lifecycle.addObserver(BridgeLifeCycleObserver(commonLifeCycleBridgeModule, lifecycle))
        // The module is registered like the others and also gets onRegistered directly when it is
        // a BridgeModuleImpl.
        BridgeHelper.register(commonLifeCycleBridgeModule, lifecycle)
        (commonLifeCycleBridgeModule as Any as? BridgeModuleImpl)?.onRegistered()

        // 注册 OpenBridgeModule
        val openBridgeModule = OpenBridgeModule()
        this.openBridgeModule = openBridgeModule
        BridgeHelper.register(openBridgeModule, lifecycle)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 17166).isSupported) {
            return
        }
        super.onDestroy()
        // The null checks cover a null url, where onViewCreated returned before any module was
        // created.
        if (commonBridgeModule != null) {
            // The lifecycle module has no field and is not unregistered here.
            BridgeHelper.unregister(commonBridgeModule!!, lifecycle)
        }
        if (openBridgeModule != null) {
            BridgeHelper.unregister(openBridgeModule!!, lifecycle)
        }
    }

}
