/*
 * Decides where the app goes on launch and shows the screens in between. onCreate first closes a
 * duplicate launcher instance. It then does one of three things: posts the privacy dialog, shows
 * the one-time product page, or calls showSplashOrLogin, which picks enterApp for logged-in users
 * and goToLoginPage for everyone else. Both of those show the current organization's cached start
 * image for a delay of 1000 before routing and finishing, or route at once when no image file
 * exists, and then start downloads for images that are missing or outdated. The companion keeps
 * that image cache in LauncherStore.splashImageInfo, keyed by organization ID, with each
 * downloaded file named by the MD5 of the image URL's path.
 */
package com.zalvolia.android.ecp.launcher

import android.content.Intent
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.widget.ImageView
import app.animation.UiUtils
import app.dialog.ActionDialog
import app.dialog.ButtonStyle
import app.download.request.DownloadRequest
import app.imageloader.ImageInfo
import app.image.listener.ImageResultCallback
import app.launcher.ServiceAgreementLinkSpan
import app.launcher.LauncherAgreeListener
import app.launcher.LauncherDisagreeListener
import app.launcher.LauncherImageListener
import app.launcher.OrgImageCallback
import app.launcher.ProductItemStyle
import app.launcher.ProductPageFragment
import app.launcher.PrivacyPolicyLinkSpan
import app.tracker.ImageResultCallbacks
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.model.InitPeriod
import com.bytedance.privacy.toolkit.api.PrivacyControl
import com.bytedance.router.SmartRouter
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.app.downloader.api.DownloaderDelegate
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.launcher.store.AgreementSharedPs
import com.zalvolia.android.ecp.launcher.store.ImageKeyBean
import com.zalvolia.android.ecp.launcher.store.LauncherStore
import com.zalvolia.android.ecp.launcher.store.SplashImageInfo
import com.zalvolia.android.ecp.login.LaunchLoginScene
import com.zalvolia.android.ecp.login.LoginManager
import com.zalvolia.android.ecp.model.OrgStartPage
import com.zalvolia.android.ecp.ui.extension.getString as getResString
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import com.dallaren.android.eb.store.api.highversion.StoreScene
import java.io.File
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException


/**
 * Log tag shared by the activity, its nested callbacks and the companion helpers.
 */
const val TAG = "LauncherActivity"

class LauncherActivity : BaseActivity() {
    /**
     * Set only when this instance decides to show the privacy dialog; openMainPage forwards it to
     * the home route as the firstInstall parameter.
     */
    var agreementShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.launcher.LauncherActivity", "onCreate", true);
        // When PatchProxy.proxy reports isSupported, the method closes its trace and returns
        // before any of its body runs, super.onCreate included; most methods below begin with the
        // same early-return check.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, null, false, 11494).isSupported) {
            ActivityAgent.onTrace("com.zalvolia.android.ecp.launcher.LauncherActivity", "onCreate", false);
            return
        }
        // The activity is registered with InitScheduler, and the start and end of each splash
        // period are reported on either side of super.onCreate, so the two periods bracket the
        // superclass call.
        InitScheduler.registerSplashActivity(this)
        InitPeriod.SPLASH_ONCREATE2SUPER.apply {
            InitScheduler.onPeriodStart(this)
            InitScheduler.onPeriodEnd(this)
        }
        super.onCreate(savedInstanceState)
        InitPeriod.SPLASH_SUPER2ONCREATEEND.apply {
            InitScheduler.onPeriodStart(this)
            InitScheduler.onPeriodEnd(this)
        }
        // When this is not the task root, a launcher-category MAIN intent is treated as a
        // duplicate launch and finished instead of opening the main flow again; any other intent
        // continues normally.
        if (!isTaskRoot) {
            LogDelegator.d("isTaskRoot-----", "isTaskRoot");
            // 如果当前Activity不是task root，那就没有必要重复打开main
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                LogDelegator.d(TAG, "finish duplicate MainActivity")
                finish()
                ActivityAgent.onTrace("com.zalvolia.android.ecp.launcher.LauncherActivity", "onCreate", false);
                return
            }
        }
        // The layout must be set before any branch below, because the splash paths look up
        // ivSplashImage and the product page adds its fragment to fl_fragment_container.
        setContentView(R.layout.eggl_launcher_impl_activity)
        /**
         * 本地SharedPs 读取是否同意过协议
         */
        if (AgreementSharedPs.shouldShowAgreement()) {
            agreementShown = true
            // The dialog is posted with a delay of 10 instead of being shown directly from
            // onCreate.
            postDelayAction(10) {
                showPrivacyDialog()
            }
        } else {
            /**
             * 同意了协议
             */
            PrivacyControl.getInstance(this).agreePrivacyPolicy(true)
            // productShow is set right after the fragment is added, whether or not its button is
            // ever clicked. The product page therefore appears once, on the first launch after
            // agreement, and later launches go to showSplashOrLogin.
            if (!LauncherStore.productShow) {
                LogDelegator.i(TAG, "show product page")
                showProductPage()
                LauncherStore.productShow = true
            } else {
                showSplashOrLogin()
            }
        }
        ActivityAgent.onTrace("com.zalvolia.android.ecp.launcher.LauncherActivity", "onCreate", false);
    }

    /**
     * Logged-in users go to enterApp and everyone else to goToLoginPage; both end by finishing
     * this activity, either at once or after the image delay.
     */
    fun showSplashOrLogin() {
        if (IAccountInfoDelegator.isLogin()) {
            enterApp()
        } else {
            goToLoginPage()
        }
    }

    private fun goToLoginPage() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 11493).isSupported) {
            return
        }
        // 获取机构启动页图片
        val file: File? = getOrgImageFile()
        // With an image file, the file is loaded into ivSplashImage and login is launched after a
        // delay of 1000, although a failed load in SplashImageCallback launches login sooner.
        // Without a file, login opens immediately. In both cases preloadOrgImages runs afterwards
        // to refresh the cache for the next launch.
        if (file != null) {
            // 存在的情况下 显示机构图片
            val weakContext = WeakReference(this)
            val imgView = findViewById<ImageView>(R.id.ivSplashImage)
            if (imgView != null) {
                UiUtils.loadImageFile(imgView, file, listener = SplashImageCallback(weakContext, this));
            }

            // 1秒后进入登录页面
            postDelayAction(1000, ShowOrgImageBlock {
                LoginManager.launchLogin(this, LaunchLoginScene.LAUNCHER);
                finish()
            });
        } else {
            // 不存在的情况下 直接进入登录页面
            LoginManager.launchLogin(this, LaunchLoginScene.LAUNCHER);
            finish()
        }
        LogDelegator.i(TAG, "showOrgImage2: $file")
        // 提前下载机构图片
        preloadOrgImages()
    }
    /**
     * Image-load listener for the login path. It holds both a weak and a direct reference to the
     * activity, and the weak one serves only as the check before acting.
     */
    class SplashImageCallback(private val reference: WeakReference<LauncherActivity>, private val activity: LauncherActivity) :
        ImageResultCallback {
        override fun onFailed(url: String, exception: Exception?) {
            if (PatchProxy.proxy(arrayOf(url, exception), this, null, false, 11482).isSupported) {
                return
            }
            ImageResultCallbacks.onImageFailed(this, url, exception)
            val context = reference.get();
            LogDelegator.i(TAG, "onFailed: $context")
            // While the weak reference still resolves, login is launched and the activity finished
            // right away, without waiting for the delayed block posted in goToLoginPage.
            if (context != null) {
                LoginManager.launchLogin(activity, LaunchLoginScene.LAUNCHER);
                activity.finish()
            }
        }

        /**
         * Success only reports to ImageResultCallbacks and logs; navigation is left to the delayed
         * block.
         */
        override fun onSuccess(s: String, info: ImageInfo?, animatable: Animatable?) {
            if (PatchProxy.proxy(arrayOf(s, info, animatable), this, null, false, 11481).isSupported) {
                return
            }
            ImageResultCallbacks.onImageSuccess(this, s)
            LogDelegator.i(TAG, "onSuccess: ")
        }
    }

    /**
     * 显示机构图片,在机构图片显示超时之后,执行callback
     */
    class ShowOrgImageBlock(private val block: () -> Unit) : Function0<Unit> {

        /**
         * Runs the navigation lambda passed to postDelayAction after logging, unless PatchProxy
         * handles the call.
         */
        override fun invoke() {
            if (PatchProxy.proxy(arrayOf(), this, null, false, 11491).isSupported) {
                return
            }
            LogDelegator.i(TAG, "showOrgImage: ")
            block()
        }

    }


    /**
     * Builds the two-button privacy dialog. The agree and disagree listeners receive this
     * activity, and what each button does next is decided inside those listeners.
     */
    private fun showPrivacyDialog() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 11504).isSupported) {
            return
        }
        val builder = ActionDialog.Builder(this@LauncherActivity).apply {
            setTitle(R.string.ecp_launcher_impl_personal_info_protect_guide)
            message = this@LauncherActivity.getProtocolSpannableString()
            buttonLayout = 1
            addActionRes(R.string.launcher_agree_and_continue, ButtonStyle.WHITE_RIGHT_BOTTOM_ALT, LauncherAgreeListener(this@LauncherActivity))
            addActionRes(R.string.global_disagree, ProductItemStyle(), LauncherDisagreeListener(this@LauncherActivity))
        }
        builder.create().show()
    }

    // 隐私协议弹窗内容，服务协议与隐私政策可点击
    private fun getProtocolSpannableString(): CharSequence {
        // Returns the dialog message with the two agreement names turned into clickable spans.
        val result = PatchProxy.proxy(arrayOf(), this, null, false, 11502)
        if (result.isSupported) {
            return result.result as CharSequence
        }
        val serviceAgreement = getResString(R.string.global_service_agreement)
        val policyAgreement = getResString(R.string.global_policy_agreement)
        // The main text is a format string filled with both agreement names, followed directly by
        // a second paragraph with no separator added between them.
        val content = getResString(R.string.ecp_launcher_impl_launcher_privacy_dialog_content, serviceAgreement, policyAgreement) +
            getResString(R.string.ecp_launcher_impl_launcher_second_privacy_dialog_content)
        val spannable = SpannableString(content)
        // Each span starts at the first occurrence of its name, so the formatted text must contain
        // both names. For example, a 6-character name found at index 10 gets a span over indexes
        // 10 to 15 (the end value 16 is exclusive).
        val serviceStart = content.indexOf(serviceAgreement)
        val policyStart = content.indexOf(policyAgreement)
        spannable.setSpan(ServiceAgreementLinkSpan(this), serviceStart, serviceAgreement.length + serviceStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(PrivacyPolicyLinkSpan(this), policyStart, policyAgreement.length + policyStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    // 展示产品首次安装页
    fun showProductPage() {
        // Adds ProductPageFragment into fl_fragment_container and gives it the handler that routes
        // the user from its begin button.
        if (PatchProxy.proxy(arrayOf(), this, null, false, 11498).isSupported) {
            return
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_fragment_container, ProductPageFragment().apply {
                clickListener = {
                    LogDelegator.i(TAG, "click begin button in product page")
                    if (IAccountInfoDelegator.isLogin()) {
                        var currentSelfUserInfo = UserInfoDelegate.currentSelfUserInfo()
                        // isEmptyOrg is true only when user info exists and its memberInfoList is
                        // non-null and empty. A null user or a null list counts as not empty and
                        // leads to the home route.
                        var isEmptyOrg = currentSelfUserInfo?.memberInfoList?.isEmpty() == true

                        if (isEmptyOrg) {
                            SmartRouter.buildRoute(this@LauncherActivity, "//main_frame/add_role").withAnimation(0, 0)
                                .open()
                        } else {
                            SmartRouter.buildRoute(this@LauncherActivity, "//app_home").withAnimation(0, 0)
                                .open()
                        }
                    } else {
                        LoginManager.launchLogin(
                            this@LauncherActivity,
                            LaunchLoginScene.LAUNCHER
                        )
                    }
                }
            })
            .commit()
    }

    private fun enterApp() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 11503).isSupported) {
            return
        }
        // 获取机构启动页图片
        val file: File? = getOrgImageFile()
        // Same image-then-navigate flow as goToLoginPage, except that the image listener is
        // LauncherImageListener and the delayed target is openMainPage.
        if (file != null) {
            // 存在的情况下 显示机构图片
            val weakContext = WeakReference(this)
            val imgView = findViewById<ImageView>(R.id.ivSplashImage)
            if (imgView != null) {
                UiUtils.loadImageFile(imgView, file, listener = LauncherImageListener(weakContext, this));
            }

            // 1秒后进入应用
            postDelayAction(1000, ShowOrgImageBlock { openMainPage() });
        } else {
            openMainPage()
        }
        LogDelegator.i(TAG, "showOrgImage2: $file")
        // 提前下载机构图片
        preloadOrgImages()
    }

    /**
     * Routes to add_role when the user's member list is empty, otherwise to app_home with
     * firstInstall, both with no transition animation, then finishes.
     */
    private fun openMainPage() {
        LogDelegator.d(TAG, "enterApp ")
        var currentSelfUserInfo = UserInfoDelegate.currentSelfUserInfo()
        var isEmptyOrg = currentSelfUserInfo?.memberInfoList?.isEmpty() == true

        if (isEmptyOrg) {
            SmartRouter.buildRoute(this, "//main_frame/add_role").withAnimation(0, 0).open()
        } else {
            SmartRouter.buildRoute(this, "//app_home").withParam("firstInstall", agreementShown)
                .withAnimation(0, 0).open()
        }
        LogDelegator.d(TAG, "1  enter")
        // Finishing takes the launcher off the back stack, so pressing back on the next screen
        // does not return here.
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        if (PatchProxy.proxy(arrayOf(intent), this, null, false, 11501).isSupported) {
            return
        }

        super.onNewIntent(intent)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.launcher.LauncherActivity", "onResume", true);
        if (PatchProxy.proxy(arrayOf(), this, null, false, 11500).isSupported) {
            ActivityAgent.onTrace("com.zalvolia.android.ecp.launcher.LauncherActivity", "onResume", false);
            return
        }
        // Same period reporting as in onCreate, this time bracketing super.onResume.
        InitPeriod.SPLASH_ONRESUME2SUPER.apply {
            InitScheduler.onPeriodStart(this)
            InitScheduler.onPeriodEnd(this)
        }
        super.onResume()
        InitPeriod.SPLASH_SUPER2ONRESUMEEND.apply {
            InitScheduler.onPeriodStart(this)
            InitScheduler.onPeriodEnd(this)
        }
        ActivityAgent.onTrace("com.zalvolia.android.ecp.launcher.LauncherActivity", "onResume", false);
    }

    override fun onStop() {
        onStopSuper()
        // The superclass stop has already run through onStopSuper. After it, and only when
        // EnterTransitionCrashOptimizer has a context, a pre-draw pass is dispatched on the decor
        // view; any Throwable from that pass is swallowed, so onStop always completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (t: Throwable) {
                // ignored
            }
        }
    }

    fun onStopSuper() {
        return super.onStop()
    }

    override fun isRootActivityEnable(): Boolean = true


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.launcher.LauncherActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus)
    }
    /**
     * Helpers for the per-organization start image cache. They keep no state of their own and only
     * read and write LauncherStore and UserInfoDelegate.
     */
    companion object {

        // 获取机构启动页图片
        private fun getOrgImageFile(): File? {
            val result = PatchProxy.proxy(arrayOf(), this, null, false, 11469)
            if (result.isSupported) {
                return result.result as File?
            }
            // Returns null in any of these cases: no start page list, no current institution ID,
            // no page for that ID, no stored image map, or no entry for the ID.
            val startPageList = getOrgStartPages()
            if (startPageList == null) {
                return null
            }
            // 获取当前机构的orgID
            val orgId = UserInfoDelegate.currentInstitution()?.orgID
            LogDelegator.i(TAG, "getOrgImageFile: $orgId ${UiUtils.toJsonSafe(startPageList)}")
            // 获取当前机构的启动页信息
            val orgImageInfo = startPageList.firstOrNull { it?.orgID == orgId }
            if (orgImageInfo == null || orgId == null) return null

            // 从缓存中获取机构的imageKeyBean
            val imageKeyBean = (LauncherStore.splashImageInfo.imageKeyMap ?: return null)[orgId] ?: return null
            // 获取机构图片文件
            val file = getImageFile(imageKeyBean)
            LogDelegator.d(TAG, "imageKeyBean: $imageKeyBean, file: $file")
            return file
        }

        // 获取已下载的机构图片文件
        private fun getImageFile(imageKeyBean: ImageKeyBean): File? {
            val result = PatchProxy.proxy(arrayOf(imageKeyBean), this, null, false, 11464)
            if (result.isSupported) {
                return result.result as File?
            }
            // The file name is the MD5 of imageKey, and preloadOrgImage downloads under the MD5 of
            // the extracted URL path. A lookup therefore finds a file only when imageKey equals
            // that path; a null hash returns null.
            val md5 = md5(imageKeyBean.imageKey) ?: return null
            val file = DownloaderDelegate.getFile(DownloadRequest(md5, downloadScene = StoreScene.INTERNAL_FILE))
            LogDelegator.i(TAG, "downloadInfo getImageFile: ${file?.absolutePath} + $md5")
            return file
        }

        // 提前缓存机构图片
        private fun preloadOrgImages() {
            if (PatchProxy.proxy(arrayOf(), this, null, false, 11466).isSupported) {
                return
            }
            // The map is rebuilt from scratch, so organizations missing from the current start
            // page list are dropped from the stored info when it is saved.
            val orgImageMap = mutableMapOf<Long, ImageKeyBean?>()
            val imageKeyMap = LauncherStore.splashImageInfo.imageKeyMap
            LogDelegator.i(TAG, "saveOrgImage: ${getOrgStartPages()?.let { UiUtils.toJsonSafe(it) }}")
            getOrgStartPages()?.forEach {

                LogDelegator.i(TAG, "saveOrgImage: ${UiUtils.toJsonSafe(it)}")
                if (it == null) return@forEach
                val imageKey = imageKeyMap?.get(it.orgID)?.imageKey
                // The previous bean is carried over unchanged, possibly as null; this method never
                // writes a new key itself.
                orgImageMap[it.orgID] = imageKeyMap?.get(it.orgID)
                // Only the first start page URL of each organization is used.
                val path = it.startPageList?.firstOrNull()?.startPageURL;
                val extractedPath = extractPath(path);
                // 判断是否已经下载过
                LogDelegator.i(TAG, "saveOrgImage2: $imageKey $extractedPath")
                // A URL whose path is /img/a.png gives img/a.png; a stored imageKey of img/a.png
                // means this image is already cached, so its download is skipped. Any other key,
                // or no key at all, starts a download.
                if (imageKey != null && imageKey == extractedPath) return@forEach
                preloadOrgImage(it, path)
            }
            // The map is saved right after the downloads are started, not after they finish.
            saveSplashImageInfo(orgImageMap)
        }

        // 保存机构图片信息
        fun saveSplashImageInfo(orgImageMap: MutableMap<Long, ImageKeyBean?>) {
            if (PatchProxy.proxy(arrayOf(orgImageMap), this, null, false, 11465).isSupported) {
                return
            }
            // Replaces the whole stored SplashImageInfo instead of merging into it.
            LauncherStore.splashImageInfo = SplashImageInfo(orgImageMap)
        }

        // 缓存机构图片
        private fun preloadOrgImage(orgStartPage: OrgStartPage, url: String?) {
            if (PatchProxy.proxy(arrayOf(orgStartPage, url), this, null, false, 11471).isSupported) {
                return
            }
            // A null URL, or a null hash of its path, stops here without downloading. Otherwise
            // the request uses the hash as the file name with the INTERNAL_FILE scene, and
            // OrgImageCallback receives the page, hash and URL.
            url ?: return
            val md5 = md5(extractPath(url))
            if (md5 == null) return
            // 缓存到本地的文件名file
            LogDelegator.i(TAG, "preLoadOrgImage: $md5 $url")
            // 下载图片
            DownloaderDelegate.download(
                DownloadRequest(md5, url, StoreScene.INTERNAL_FILE),
                OrgImageCallback(orgStartPage,md5, url)
            )
        }

        // 获取机构的启动页信息
        private fun getOrgStartPages(): List<OrgStartPage?>? {
            val result = PatchProxy.proxy(arrayOf(), this, null, false, 11473)
            if (result.isSupported) {
                return result.result as List<OrgStartPage?>?
            }
            return UserInfoDelegate.currentOrgStartPageList()
        }

        // 计算字符串的md5值
        private fun md5(str: String?): String? {
            val result = PatchProxy.proxy(arrayOf(str), this, null, false, 11468)
            if (result.isSupported) {
                return result.result as String?
            }
            // A null input returns null, which callers treat as "no file".
            if (str == null) return null

            val hashResult = PatchProxy.proxy(arrayOf(str), this, null, false, 11474)
            if (hashResult.isSupported) {
                return hashResult.result as String?
            }

            // Hashes the UTF-8 bytes of the string; the two checked exceptions are rethrown as
            // RuntimeException, so callers never handle them.
            val digest = try {
                MessageDigest.getInstance("MD5").digest(str.toByteArray(Charset.forName("UTF-8")))
            } catch (e: NoSuchAlgorithmException) {
                // Should be impossible, as MD5 algorithm should always be available
                throw RuntimeException("Huh, MD5 should be supported?", e)
            } catch (e: UnsupportedEncodingException) {
                // Should be impossible, as UTF-8 should always be available
                throw RuntimeException("Huh, UTF-8 should be supported?", e)
            }

            // Each of the 16 digest bytes becomes two lowercase hex digits, negative bytes
            // included (-1 gives ff), so the result is always 32 characters.
            return digest.joinToString("") { byte ->
                "%02x".format(byte)
            }
        }

        // 取url的路径部分（去掉开头的"/"）
        fun extractPath(url: String?): String? {
            val result = PatchProxy.proxy(arrayOf(url), this, null, false, 11475)
            if (result.isSupported) {
                return result.result as String?
            }
            if (url == null) return null
            val uri = Uri.parse(url)
            // Drops the first character of the encoded path, so a path of /img/a.png gives
            // img/a.png. A URL with no path, or an empty one, yields an empty string, and a null
            // URL yields null.
            return uri.encodedPath?.takeIf { it.isNotEmpty() }?.substring(1) ?: ""
        }
    }

}
