/*
 * Hosts a web page in an activity that reads display options from intent extras, may swap the URL
 * for a matching preload page, and hands the result to the WebViewExtView in its layout. The
 * WebViewController overrides let page code change the title bar, back button, status bar and
 * orientation later; most of them store a flag in a field and then reapply it through the matching
 * update method, so these fields are the state shared between onCreate and later calls.
 * Visibility, volume, login and back events reach the page through callJsBridge, which looks up
 * the WebView by id on each call. Bridge modules, a content observer and a logout listener are
 * registered in onCreate and released in onDestroy, and the content view is wrapped in a
 * SliderPanel only after setContentView has run.
 */
package com.zalvolia.android.ecp.webview.webx

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.database.ContentObserver
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.permission.RuntimePermissionUtil
import app.env.callback.TaskCallback
import app.statusbar.StatusBarUtil
import app.audio.VolumeHelper
import app.keyboard.ContentViewHelper
import app.keyboard.ListenerWrapper
import app.keyboard.WeakLayoutListenerRemover
import app.animation.setDebouncedClick
import app.bridge.auth2.JsApiAuthConfig
import url.query.QueryParser
import app.web.ui.BackClickListener
import app.web.ui.ErrorViewController
import app.web.ui.FileChooser
import app.web.ui.FinishClickListener
import app.web.ui.GoBackCallback
import app.web.ui.KeyboardVisibilityListener
import app.web.ui.LoadingViewController
import app.web.ui.ResultObserver
import app.web.send.WebSendData
import app.web.view.WebViewController
import app.web.view.WebViewInnerParam
import app.animation.UiUtils
import app.bridge.BridgeGlobals
import app.bridge.BridgeHelper
import app.bridge.BridgeModuleImpl
import app.statusbar.StatusBarCompat
import app.tools.log.format.ConcatLogger

import com.bytedance.edu.activitystack.api.EduActivityStack
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.lighten.core.ScaleType
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.bytedance.sdk.bridge.BridgeLifeCycleObserver
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.AccountManagerDelegator
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.account.api.ICommonUserInfoDelegator
import com.zalvolia.android.ecp.jsbridge.CommonBridgeModule
import com.zalvolia.android.ecp.jsbridge.CommonLifeCycleBridgeModule
import com.zalvolia.android.ecp.jsbridge.open.OpenBridgeModule
import com.zalvolia.android.ecp.model.ApplicationInfo
import com.zalvolia.android.ecp.ui.modelview.LoadingView
import com.zalvolia.android.ecp.ui.screen.NotchScreenUtils
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.toast.ToastDrawable
import com.zalvolia.android.ecp.ui.widget.CommonEmptyView
import com.zalvolia.android.ecp.webview.dialog.WebMoreDialog
import com.zalvolia.android.ecp.webview.offline.api.EgglOfflineConfig
import com.zalvolia.android.ecp.webview.offline.api.EgglOfflineDataSourceProviderInfo
import com.zalvolia.android.ecp.webview.offline.api.IGeckoWebDataSource
import com.zalvolia.android.ecp.webview.offline.api.OfflineGeckoConfig
import com.zalvolia.android.webview.api.WebItemData
import com.zalvolia.android.webview.api.permission.WebViewPermissionReceiverDel
import com.zalvolia.android.webview.api.webx.IWebViewInitListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.r0adkll.slidr.ColorPanelSlideListener
import com.r0adkll.slidr.model.SlidrInterface
import com.r0adkll.slidr.widget.SliderPanel

import org.json.JSONObject

open class WebxWebViewActivity : AppCompatActivity(), WebViewController {
    /**
     * Page address from the "url" extra; if it is null or blank, onCreate finishes the activity,
     * and it can be replaced by a nested "url" query parameter or by a preload page.
     */
    private var url: String? = ""
    private var fullScreen = false
    private var lightStatusBar = true
    private var showBackIcon = false
    private var showStatusBarText = true
    /**
     * When true, back presses skip the WebView's own history and go straight to the activity's
     * back handling.
     */
    private var backBtnDisableHistory = false
    /**
     * Raw colour string from the intent; onCreate parses it into statusBarColorInt, which keeps
     * white if parsing throws, including when the extra is missing.
     */
    private var statusBarColor: String? = null
    private var statusBarColorInt = Color.WHITE
    private var showTitleBar = false
    private var showLoading = true
    private var showThirdLoading = false
    /**
     * Set from the intent and by setStatus; onResume reapplies a locked landscape orientation
     * whenever it is true.
     */
    private var landscape = false
    private var autoHideLoading = true
    private var darkTitleBar = false

    /**
     * Created in onCreate and shared with the WebViewExtView; onActivityResult completes its
     * upload callback for request code 51426.
     */
    private var fileChooserHelper: FileChooser? = null
    private var commonBridgeModule: CommonBridgeModule? = null
    private var jsBridgeModule: JsApiAuthConfig? = null
    private var lifeCycleBridgeModule: CommonLifeCycleBridgeModule? = null
    /**
     * Built on the first tap of the "more" button and then reused for later taps.
     */
    private var moreDialog: WebMoreDialog? = null
    private var webItemsData: List<WebItemData>? = null
    private var appInfo: ApplicationInfo? = null
    private var openBridgeModule: OpenBridgeModule? = null

    /**
     * Set at the end of onCreate from the SliderPanel; before that it is null and
     * setLoadingVisible does nothing.
     */
    private var panelInterface: SlidrInterface? = null

    /**
     * Converts the launch intent to a SmartRouter intent once and stores it with setIntent, so
     * later calls return the converted one; falls back to an empty Intent and never returns null.
     */
    override fun getIntent(): Intent {
        var intent = super.getIntent()
        if (intent != null) {
            if (!SmartRouter.isSmartIntent(intent)) {
                intent = SmartRouter.smartIntent(intent)
                setIntent(intent)
            }
            return intent
        }
        return Intent()
    }

    override fun setTitleBarVisible(flag: Boolean) {
        findViewById<ImageView>(R.id.ivBack).visibility = if (!flag) View.GONE else View.VISIBLE
    }

    private fun getWebViewOf(activity: WebxWebViewActivity): WebView? {
        return activity.getWebView()
    }

    private fun checkActivity(activity: WebxWebViewActivity) {
    }

    /**
     * Sends "edu.onBack" with no payload; nothing is sent when no WebView is found.
     */
    private fun sendBackEvent(activity: WebxWebViewActivity) {
        activity.getWebView()?.let {
            JsbridgeEventHelper.a("edu.onBack", null, it)
        }
    }

    /**
     * Goes through invokeSuperOnBackPressed so the framework back handling runs without
     * re-entering this class's onBackPressed.
     */
    private fun invokeOnBackPressed(activity: WebxWebViewActivity) {
        activity.invokeSuperOnBackPressed()
    }

    /**
     * Looks the view up on every call, so it returns null before setContentView or when onCreate
     * finished early without a layout.
     */
    fun getWebView(): WebView? {
        val extView = findViewById<WebViewExtView?>(R.id.webviewExtView)
        return extView?.getWvContent()
    }

    /**
     * Any exception from the dispatch is caught and logged, so a page event cannot crash the
     * activity; with no WebView the call does nothing.
     */
    fun callJsBridge(eventName: String, jsonObject: JSONObject? = null) {
        LogDelegator.d(TAG, "evaluateJavascript() called with: window.appBridge.$eventName")
        runCatching {
            getWebView()?.let {
                JsbridgeEventHelper.a(eventName, jsonObject, it)
            }
        }.onFailure {
            LogDelegator.e(TAG, "evaluateJavascript() called with: window.appBridge.$eventName $it")
        }
    }

    /**
     * In full screen the flags are assigned, not combined, so earlier bits are dropped and content
     * is laid out behind a transparent status bar; on M and later a light bar replaces them with
     * LAYOUT_FULLSCREEN plus LIGHT_STATUS_BAR, which leaves LAYOUT_STABLE off. Outside full screen
     * only the LIGHT_STATUS_BAR bit is set or cleared with or/and-inv, keeping other flags, and
     * the two vendor helpers are told the same choice.
     */
    fun updateStatusBar() {
        if (fullScreen) {
            val lights = lightStatusBar
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
            if (lights && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else {
            if (lightStatusBar) {
                StatusBarUtil.setMiuiDarkStatusBar(this, true)
                StatusBarUtil.setMeizuDarkStatusBar(this, true)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    @Suppress("DEPRECATION")
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            } else {
                StatusBarUtil.setMiuiDarkStatusBar(this, false)
                StatusBarUtil.setMeizuDarkStatusBar(this, false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    @Suppress("DEPRECATION")
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        }
    }

    /**
     * In landscape the visible back icon gets fixed left and top margins; a click listener is
     * attached only when the icon is shown.
     */
    open fun updateBackButton() {
        findViewById<ImageView>(R.id.ivBack).visibility = if (!showBackIcon) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (showBackIcon && landscape) {
            val layoutParams = findViewById<ImageView>(R.id.ivBack).layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = resources.getDimensionPixelSize(R.dimen.size_28_dp)
                layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.size_20_dp)
            }
        }
        if (showBackIcon) {
            findViewById<ImageView>(R.id.ivBack).setOnClickListener(BackClickListener(this))
        }
    }

    /**
     * With showTitleBar false every title bar view is hidden; otherwise all are shown, a null or
     * empty title keeps the previous text, and the theme is reapplied from darkTitleBar on every
     * call.
     */
    open fun setTitleText(title: String?) {
        if (!showTitleBar) {
            hideTitleBar()
        } else {
            showTitleBarViews()
            if (!title.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tvTitleBar).text = title
                findViewById<TextView>(R.id.tvTitleBar).visibility = View.VISIBLE
            }
            applyTitleBarTheme(darkTitleBar)
        }
    }

    /**
     * The light branch only changes the icon and text colour; the bar background and status bar
     * colour stay as they were.
     */
    fun applyTitleBarTheme(dark: Boolean) {
        if (dark) {
            findViewById<FrameLayout>(R.id.flTitleBar).setBackgroundColor(Color.BLACK)
            findViewById<ImageView>(R.id.ivBack).setImageResource(R.drawable.ic_white_back)
            findViewById<TextView>(R.id.tvTitleBar).setTextColor(Color.WHITE)
            StatusBarUtil.setStatusBarBackgroundColor(this, Color.BLACK)
        } else {
            findViewById<ImageView>(R.id.ivBack).setImageResource(R.drawable.ic_back)
            findViewById<TextView>(R.id.tvTitleBar).setTextColor(Color.BLACK)
        }
    }

    fun hideTitleBar() {
        findViewById<FrameLayout>(R.id.flTitleBar).visibility = View.GONE
        findViewById<TextView>(R.id.tvTitleBar).visibility = View.GONE
        findViewById<ImageView>(R.id.more).visibility = View.GONE
        findViewById<ImageView>(R.id.close).visibility = View.GONE
        findViewById<ImageView>(R.id.ivBack).visibility = View.GONE
    }

    fun showTitleBarViews() {
        findViewById<FrameLayout>(R.id.flTitleBar).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvTitleBar).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.more).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.close).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
    }

    /**
     * Only ever adds SYSTEM_UI_FLAG_FULLSCREEN; a later true value for showStatusBarText does not
     * clear it here.
     */
    fun updateSystemUiFlags() {
        if (!showStatusBarText) {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    /**
     * Skipped in full screen, where updateStatusBar has made the bar transparent.
     */
    fun applyStatusBarColor() {
        if (!fullScreen) {
            StatusBarUtil.setStatusBarBackgroundColor(this, statusBarColorInt)
        }
    }

    /**
     * A null argument leaves that setting unchanged. lightStatusBar is stored before fullScreen is
     * applied so updateStatusBar sees the new value, but a lightStatusBar change alone does not
     * reapply it; title is used only when showTitleBar is non-null. Color.parseColor throws on a
     * bad string such as "red1", and nothing here catches it.
     */
    override fun updateSettings(
        showTitleBar: Boolean?,
        showBackIcon: Boolean?,
        fullScreen: Boolean?,
        showStatusBarText: Boolean?,
        statusBarColor: String?,
        lightStatusBar: Boolean?,
        title: String?
    ) {
        showTitleBar?.run {
            this@WebxWebViewActivity.showTitleBar = this
            setTitleText(title)
        }
        showBackIcon?.run {
            this@WebxWebViewActivity.showBackIcon = this
            updateBackButton()
        }
        lightStatusBar?.run {
            this@WebxWebViewActivity.lightStatusBar = this
        }
        fullScreen?.run {
            this@WebxWebViewActivity.fullScreen = this
            updateStatusBar()
        }
        showStatusBarText?.run {
            this@WebxWebViewActivity.showStatusBarText = this
            updateSystemUiFlags()
        }
        statusBarColor?.run {
            statusBarColorInt = Color.parseColor(this)
            applyStatusBarColor()
        }
    }

    /**
     * Here the argument is an image address drawn into the background view; the title bar's top
     * margin is set to the status bar height so it sits below the transparent bar.
     */
    override fun loadUrl(url: String?) {
        StatusBarUtil.setTransparentStatusBar(window)
        val topbar = findViewById<FrameLayout>(R.id.flTitleBar)
        topbar?.also {
            val layout = it.layoutParams as ViewGroup.MarginLayoutParams
            layout.topMargin = StatusBarCompat.getStatusBarHeight(this)
        }
        UiUtils.loadImageUrl(findViewById<SmartImageView>(R.id.background), url, scaleType = ImageView.ScaleType.FIT_START)
    }

    /**
     * True unlocks the slide-to-close panel and false locks it.
     */
    override fun setLoadingVisible(flag: Boolean) {
        if (flag) {
            this.panelInterface?.unlock()
        } else {
            this.panelInterface?.lock()
        }
    }

    /**
     * Each resume tells the page it is visible and, in landscape, requests landscape again and
     * locks it.
     */
    override fun onResume() {
        super.onResume()
        callJsBridge("edu.onPageVisible")
        if (landscape) {
            setStatus(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, true)
        }
    }

    override fun onPause() {
        super.onPause()
        callJsBridge("edu.onPageInvisible")
    }

    override fun isReady(): Boolean {
        return landscape
    }

    /**
     * Landscape makes the status bar transparent and adds left padding for a notch; any other
     * orientation removes that padding, sets a white bar and clears the immersive, fullscreen and
     * hide-navigation bits while keeping others.
     */
    override fun setStatus(orientation: Int, lockScreen: Boolean) {
        requestedOrientation = orientation
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            landscape = true
            StatusBarUtil.setTransparentStatusBar(window)
            NotchScreenUtils.addPaddingLeftWhenNotch(findViewById<FrameLayout>(R.id.container))
        } else {
            landscape = false
            // 竖屏状态下，适配刘海屏
            NotchScreenUtils.removePaddingLeftWhenNotch(findViewById<FrameLayout>(R.id.container))
            window.statusBarColor = Color.WHITE
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                    (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_IMMERSIVE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION).inv()
        }
        // Runs after the orientation request so SCREEN_ORIENTATION_LOCKED holds whatever rotation
        // that request produced.
        if (lockScreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
    }

    /**
     * Framework stop handling goes through the overridable invokeOnStop; a pre-draw pass is then
     * forced only when EnterTransitionCrashOptimizer has a context, and any exception from it is
     * swallowed.
     */
    override fun onStop() {
        this.invokeOnStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dropping the saved fragment state before super.onCreate keeps the FragmentManager from
        // restoring old fragments.
        savedInstanceState?.remove("android:support:fragments")
        intent.apply {
            url = getStringExtra("url")
            // Display extras are read only for a usable URL; otherwise every field keeps its
            // default and the activity finishes below.
            if (!url.isNullOrBlank()) {
                getStringExtra("enter_from")
                fullScreen = getBooleanExtra("full_screen", false)
                lightStatusBar = getBooleanExtra("light_status_bar", true)
                showBackIcon = getBooleanExtra("show_back_icon", true)
                showStatusBarText = getBooleanExtra("show_status_bar_text", true)
                backBtnDisableHistory = getBooleanExtra("back_btn_disable_history", false)
                statusBarColor = getStringExtra("status_bar_color")
                showTitleBar = getBooleanExtra("show_title_bar", true)
                getStringExtra("title")
                showLoading = getBooleanExtra("show_loading", true)
                darkTitleBar = getBooleanExtra("dark_title_bar", false)
                showThirdLoading = getBooleanExtra("show_third_loading", false)
                landscape = getBooleanExtra("landscape", false)
                autoHideLoading = getBooleanExtra("auto_hide_loading", true)
                webItemsData = intent.getParcelableArrayListExtra(
                        "param_web_items_data"
                )
                if (!URLUtil.isNetworkUrl(url)) {
                    val uri = Uri.parse(url)
                    uri.getQueryParameter("url")?.apply {
                        url = this
                    }
                }
                try {
                    statusBarColorInt = Color.parseColor(statusBarColor)
                } catch (e: Exception) {
                }
                appInfo = getSerializableExtra("apps_info") as ApplicationInfo?
                LogDelegator.d(TAG, "parseIntent appInfo ${appInfo}")
            }
            // Applied before super.onCreate so the window is transparent under the status bar from
            // the first frame.
            if (landscape) {
                StatusBarUtil.setTransparentStatusBar(window)
            }
        }
        super.onCreate(savedInstanceState)
        // The blank check is repeated after super.onCreate because finish must follow the
        // framework's own creation.
        if (url.isNullOrBlank()) {
            LogDelegator.d(TAG, "url isNullOrBlank")
            finish()
            return
        } else {
            setImmersive(false)
            setContentView(R.layout.activity_webview2)
            if (!TextUtils.isEmpty(url)) {
                // 如有预加载页面则替换为其地址
                val hostUrl: String? = url?.let {
                    try {
                        val uri = Uri.parse(it).buildUpon().build()
                        val baseUrl = uri.authority + uri.path
                        LogDelegator.d(
                                "WebPreload_Store",
                                "getUrlByUrl path " + uri.path + "  query " + uri.query + " host "
                                        + uri.host + "  baseUrl " + baseUrl
                        )
                        val queryMap = QueryParser.parseQuery(uri.query)
                        val pageInfo = QueryParser.preloadPages[baseUrl]
                        if (pageInfo != null) {
                            val builder = Uri.parse(pageInfo.getH5Url()).buildUpon()
                            for ((key, value) in queryMap) {
                                builder.appendQueryParameter(key, value)
                            }
                            LogDelegator.d("WebPreload_Store", "h5url ${builder.build()}")
                            builder.build().toString()
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    }
                }
                if (hostUrl != null) url = hostUrl
                val loadListener = LoadingViewController(findViewById<LoadingView>(R.id.loadigView))
                // Used by the error controller to reset the title bar to the light theme and hide
                // the title text.
                val back: () -> Unit = {
                    applyTitleBarTheme(false)
                    findViewById<TextView>(R.id.tvTitleBar).visibility = View.GONE
                }
                val errorListener = ErrorViewController(
                        findViewById<CommonEmptyView>(R.id.errorView),
                        findViewById<WebViewExtView>(R.id.webviewExtView),
                        findViewById<ImageView>(R.id.ivBack),
                        back
                )
                val pageUrl = Uri.parse(url).buildUpon().appendQueryParameter(
                        "orgId",
                        ICommonUserInfoDelegator.currentOrgId().toString()
                ).build().toString()
                val businessType = intent.getStringExtra("business_type") ?: ""
                val initListener = intent.getParcelableExtra<IWebViewInitListener>("webview_param")
                // Without the extra, the default offline config has a single Gecko data source set
                // to use everything.
                val offlineConfig = intent.getParcelableExtra<EgglOfflineConfig>("webview_offline_ext") ?: EgglOfflineConfig().apply {
                    providers.add(EgglOfflineDataSourceProviderInfo(IGeckoWebDataSource::class.java, OfflineGeckoConfig(useAll = true)))
                }
                val param = WebViewInnerParam(pageUrl, initListener, offlineConfig, errorListener, loadListener,
                        autoHideLoading, null, findViewById<FrameLayout>(R.id.flTitleBar),
                        findViewById<TextView>(R.id.tvTitleBar), appInfo)
                param.progressBar = findViewById<ProgressBar>(R.id.htmlProgessbar)
                param.showTitleBar = showLoading
                param.showLoading = showThirdLoading
                param.title = businessType
                // The same FileChooser instance is later read in onActivityResult, so it must be
                // the one handed to the view.
                fileChooserHelper = FileChooser(this)
                findViewById<WebViewExtView>(R.id.webviewExtView).setFileChooserHelper(fileChooserHelper)
                findViewById<WebViewExtView>(R.id.webviewExtView).initData(param)
            }
        }
        // Applied after setContentView because each step looks views up by id; the status bar
        // colour follows updateStatusBar so it is skipped in full screen.
        updateBackButton()
        updateStatusBar()
        applyStatusBarColor()
        setTitleText(appInfo?.appName)
        updateSystemUiFlags()

        val jsBridgeVar = JsApiAuthConfig()
        this.jsBridgeModule = jsBridgeVar
        val bridgeLifecycle = lifecycle
        // A failed registration is logged only when the bridge config reports debug mode, and
        // onCreate continues.
        try {
            BridgeHelper.register(jsBridgeVar, bridgeLifecycle)
        } catch (e: Exception) {
            val message = "registerJsBridgeWithLifeCycle error: module: " + jsBridgeVar + " , lifecycle:" +
                    bridgeLifecycle + " ,error: " + e.message
            if (BridgeGlobals.config?.isDebug() == true) {
                ConcatLogger.log("JsBridgeManager", " - ", message, "bridge")
            }
        }
        // Each module is given the ext view and registered with this lifecycle, and onDestroy
        // unregisters all four.
        val commonModule = CommonBridgeModule()
        commonModule.iWebViewWrapper = findViewById<WebViewExtView>(R.id.webviewExtView)
        commonBridgeModule = commonModule
        BridgeHelper.registerModule(commonModule, lifecycle)
        val lifeCycleModule = CommonLifeCycleBridgeModule()
        lifeCycleModule.iWebViewWrapper = findViewById<WebViewExtView>(R.id.webviewExtView)
        lifeCycleBridgeModule = lifeCycleModule
        val moduleLifecycle = lifecycle
        // Only the lifecycle module also gets a BridgeLifeCycleObserver, and onRegistered is
        // called when it is a BridgeModuleImpl.
        moduleLifecycle.addObserver(BridgeLifeCycleObserver(lifeCycleModule, moduleLifecycle))
        BridgeHelper.registerModule(lifeCycleModule, moduleLifecycle)
        val registeredModule: Any = lifeCycleModule
        if (registeredModule is BridgeModuleImpl) {
            registeredModule.onRegistered()
        }
        val openModule = OpenBridgeModule()
        openBridgeModule = openModule
        BridgeHelper.registerModule(openModule, lifecycle)

        // 监听软键盘显示状态
        val volume = KeyboardVisibilityListener(this)
        // Throws IllegalArgumentException when the adjust part of softInputMode is ADJUST_NOTHING
        // (0x30 under mask 0xF0); ADJUST_RESIZE gives 0x10 and passes, since the window must
        // resize for the layout listener to see the keyboard.
        require(
                (window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST and
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        ) {
            "Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized"
        }
        // The global layout listener sits on the content root, and its remover is registered with
        // the application's activity lifecycle callbacks together with this activity.
        val contentRoot = ContentViewHelper.getContentView(this)
        val layoutListener = app.keyboard.KeyboardVisibilityListener(this, volume)
        contentRoot.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        val unregistrar = WeakLayoutListenerRemover(this, layoutListener)
        application.registerActivityLifecycleCallbacks(ListenerWrapper(unregistrar, this))

        // Observes every Settings.System change, descendants included, through the application
        // context; onDestroy unregisters the same observer.
        AppConfigDelegate.getContext().applicationContext.apply {
            contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver)
        }
        AccountManagerDelegator.registerLogOutListener(loginStateListener)
        findViewById<ImageView>(R.id.close).setOnClickListener(FinishClickListener(this))
        // Clicks are debounced; when appInfo is null, the dialog gets an ApplicationInfo built
        // from the current URL and the title text shown at the first tap.
        findViewById<ImageView>(R.id.more).setDebouncedClick {
            if (moreDialog == null) {
                moreDialog = WebMoreDialog(webItemsData, findViewById<WebViewExtView>(R.id.webviewExtView))
                val bundle = Bundle().apply {
                    putSerializable("apps_info", appInfo ?: ApplicationInfo().apply {
                        jumpTarget = this@WebxWebViewActivity.url
                        appName = findViewById<TextView>(R.id.tvTitleBar).text.toString()
                    })
                }
                moreDialog?.arguments = bundle
            }
            moreDialog?.show(supportFragmentManager, "")
        }
        // Bound to this activity as lifecycle owner, so results posted on "send_result" reach
        // ResultObserver only while it is active.
        LiveEventBus.get("send_result", WebSendData::class.java).observe(
                this, ResultObserver(this)
        )

        // 用 SliderPanel 包裹内容视图
        val decorView = window.decorView as ViewGroup
        // The layout is taken out of the decor view, wrapped in a SliderPanel and put back at
        // index 0; this needs setContentView to have run, and the ids let the panel and content be
        // found afterwards.
        val activityLayout: View = decorView.getChildAt(0)
        decorView.removeViewAt(0)
        val panel = SliderPanel(this, activityLayout, null)
        panel.id = R.id.slidable_panel
        activityLayout.id = R.id.slidable_content
        panel.addView(activityLayout)
        decorView.addView(panel, 0)
        panel.setOnPanelSlideListener(ColorPanelSlideListener(this, -1, -1))
        this.panelInterface = panel.defaultInterface
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results are also forwarded to RuntimePermissionUtil with the WebView permission receiver
        // so the page's permission requests are completed.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        RuntimePermissionUtil.onRequestPermissionsResult(
            requestCode, permissions, grantResults, WebViewPermissionReceiverDel
        )
    }

    /**
     * Showing the error view hides the whole title bar, and hiding it shows every title bar view
     * again.
     */
    override fun setErrorVisible(flag: Boolean) {
        if (flag) {
            hideTitleBar()
        } else {
            showTitleBarViews()
        }
    }

    override fun setProgressVisible(flag: Boolean) {
        @Suppress("DEPRECATION")
        if (flag) window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * Shows the given text as a top toast; a null argument shows nothing and a failure is only
     * logged.
     */
    override fun showLoading(url: String?) {
        if (url != null) {
            try {
                CenterToast.showTopToast(url, ToastDrawable.TYPE_NONE)
            } catch (e: Throwable) {
                LogDelegator.e(TAG, "showLoadingView e$e")
            }
        }
    }

    override fun hideLoading() {
        findViewById<WebViewExtView>(R.id.webviewExtView).hideBigLoadingView()
    }

    override fun release() {
        findViewById<WebViewExtView>(R.id.webviewExtView).showBigLoadingView()
    }

    /**
     * Dismisses and removes any center toast on the topmost activity; errors are logged, not
     * thrown.
     */
    override fun refresh() {
        try {
            val topActivity = EduActivityStack.getTopActivity()
            if (topActivity != null) {
                val holder = CenterToast.getHolder(topActivity)
                if (holder != null) {
                    CenterToast.dismissAction(holder)
                }
                CenterToast.removeToast(topActivity)
            }
        } catch (e: Throwable) {
            LogDelegator.e(TAG, "hideLoadingView e$e")
        }
    }

    /**
     * Module references are null only when onCreate finished early, in which case those
     * unregistrations are skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        commonBridgeModule?.let {
            BridgeHelper.unregisterModule(it, lifecycle)
        }
        jsBridgeModule?.let {
            BridgeHelper.unregisterModule(it, lifecycle)
        }
        openBridgeModule?.let {
            BridgeHelper.unregisterModule(it, lifecycle)
        }
        lifeCycleBridgeModule?.let {
            BridgeHelper.unregisterModule(it, lifecycle)
        }
        AppConfigDelegate.getContext().applicationContext.apply {
            contentResolver.unregisterContentObserver(volumeObserver)
        }
        AccountManagerDelegator.unRegisterLogOutListener(loginStateListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for 51426 are handled, and only after a FileChooser exists.
        if (fileChooserHelper != null && requestCode == 51426) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    var results: Array<Uri?>? = null
                    val uploadCallback = fileChooserHelper!!.uploadCallback
                    if (uploadCallback != null) {
                        try {
                            LogDelegator.d(
                                    "FileChooserHelper",
                                    "onActivityResult intent.getData() " + data.data
                                            + " extras " + data.extras
                                            + " intent.getDataString() " + data.dataString)
                            // A single pick arrives as dataString. Several picks arrive as
                            // clipData; if reading an item throws, the loop stops and later slots
                            // stay null, so three files with a failing second one give [uri0,
                            // null, null].
                            if (data.dataString != null) { // 返回的是单个文件
                                results = arrayOf(Uri.parse(data.dataString))
                            } else if (data.clipData != null) { // 返回的是多个文件
                                val numSelectedFiles = data.clipData!!.itemCount
                                results = arrayOfNulls(numSelectedFiles)
                                for (i in 0 until numSelectedFiles) {
                                    try {
                                        results[i] = data.clipData!!.getItemAt(i).uri
                                    } catch (ignored: Throwable) {
                                        break
                                    }
                                }
                            }
                        } catch (ignored: Throwable) {
                            results = null
                        }
                        // The callback is cleared after use so the next chooser request starts
                        // fresh.
                        @Suppress("UNCHECKED_CAST")
                        uploadCallback.onReceiveValue(results as Array<Uri>?)
                        fileChooserHelper!!.uploadCallback = null
                    }
                } else if (fileChooserHelper!!.photoFile != null) {
                    val results = arrayOf(Uri.fromFile(fileChooserHelper!!.photoFile))
                    fileChooserHelper!!.uploadCallback!!.onReceiveValue(results)
                    fileChooserHelper!!.uploadCallback = null
                }
            } else {
                // On cancel or failure the callback still gets null, which WebView needs before it
                // can open another chooser.
                val callback = fileChooserHelper!!.uploadCallback
                if (callback != null) {
                    callback.onReceiveValue(null)
                    fileChooserHelper!!.uploadCallback = null
                }
            }
        }
    }

    /**
     * Asks the page whether window.appBridge.goBack is a function and passes the answer to
     * GoBackCallback together with goBackVar; without a WebView goBackVar runs directly with
     * false. goBackVar never reads its Boolean. With backBtnDisableHistory it sends "edu.onBack"
     * and runs framework back handling; otherwise it first goes back in WebView history when
     * possible. If framework back handling throws, the activity is finished.
     */
    override fun onBackPressed() {
        val goBackVar: (Boolean) -> Unit = {
            if (backBtnDisableHistory) {
                sendBackEvent(this)
                checkActivity(this)
                runCatching {
                    invokeOnBackPressed(this)
                }.onFailure {
                    LogDelegator.e(TAG, "super.onBackPressed e:$it")
                    finish()
                }
            } else {
                // apply returns the non-null WebView, so the run block below executes only when
                // there is no WebView or no history to go back to.
                getWebViewOf(this)?.takeIf {
                    it.canGoBack()
                }?.apply {
                    getWebViewOf(this@WebxWebViewActivity)?.goBack()
                } ?: run {
                    sendBackEvent(this)
                    checkActivity(this)
                    runCatching {
                        invokeOnBackPressed(this)
                    }.onFailure {
                        LogDelegator.e(TAG, "super.onBackPressed e:$it")
                        finish()
                    }
                }
            }
        }

        getWebView()?.let {
            it.evaluateJavascript(
                    "window.appBridge&&typeof window.appBridge.goBack === 'function'",
                    GoBackCallback(this, goBackVar)
            )
        } ?: goBackVar.invoke(false)
    }

    /**
     * Public so the private helper can reach the framework back handling from inside the lambda.
     */
    fun invokeSuperOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * onStop calls this instead of super.onStop, so an override must still call super to satisfy
     * the framework.
     */
    open fun invokeOnStop() {
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * On any observed settings change, sends the music stream volume ratio as
     * "edu.onVolumeChange"; exceptions are swallowed. Self-notifications are turned off.
     */
    inner class VolumeObserver(handler: Handler?) : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("volume", VolumeHelper.getVolumeRatio(AppConfigDelegate.getContext(), AudioManager.STREAM_MUSIC))
                callJsBridge("edu.onVolumeChange", jsonObject)
            } catch (e: Exception) {
            }
        }

        override fun deliverSelfNotifications(): Boolean {
            return false
        }
    }

    /**
     * Initialised when the activity is constructed, before onCreate registers it, and its
     * main-looper handler makes onChange run on the main thread.
     */
    private val volumeObserver = VolumeObserver(Handler(Looper.getMainLooper()))

    /**
     * Success and failure both report the current isLogin value to the page as
     * "edu.onLoginStateChanged".
     */
    private val loginStateListener: TaskCallback = object : TaskCallback {
        override fun onFailure() {
            this.refreshLoginState()
        }

        override fun success() {
            this.refreshLoginState()
        }

        private fun refreshLoginState() {
            val jsonObject = JSONObject()
            jsonObject.put("isLogin", IAccountInfoDelegator.isLogin())
            callJsBridge("edu.onLoginStateChanged", jsonObject)
        }
    }

    companion object {
        private const val TAG = "WebxWebViewActivity"

        @JvmField
        val ZERO = 0
    }
}
