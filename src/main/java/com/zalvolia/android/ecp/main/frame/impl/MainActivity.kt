/*
 * Hosts the main screen: a title bar, a tab pager built from the navigation bar data, a side
 * drawer and a role-switch panel over a dimmed layer. onCreate inflates the binding, applies any
 * tab named in the intent, builds the views, and then starts flows from MainViewModel that update
 * the title, drawer and pager while the activity is at least STARTED. Logout and login listeners
 * are registered in onCreate and removed in onDestroy. The role panel opens and closes only
 * through setSwitchRoleVisible, which keeps one animation running at a time in switchRoleTask.
 * Activity results and new intents are passed on to the hosted fragments.
 */
package com.zalvolia.android.ecp.main.frame.impl

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.annotation.UiThread
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.model.InitPeriod
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import app.support.utils.AppUtils
import com.zalvolia.android.ecp.account.api.AccountManagerDelegator
import com.zalvolia.android.ecp.account.api.LoginManagerDelegator
import app.env.callback.ProgressListener
import app.env.callback.TaskCallback
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import app.thread.MainThreadExecutor
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import com.zalvolia.android.ecp.im.api.IMApi
import home.tabs.LayoutFragment
import app.main.frame.tabs.TabPageAdapter
import app.main.frame.actions.MainActivityRunnable
import app.main.frame.actions.MainTitleClickListener
import app.main.frame.actions.MainTouchListener
import app.main.frame.actions.TabPageChangeCallback
import app.ui.binding2.MainFrameActivityBinding
import com.zalvolia.android.ecp.main.frame.impl.ui.MoreManageDialogFragment
import com.zalvolia.android.ecp.main.frame.impl.ui.navedit.NavigationBarEditDialogFragment
import com.zalvolia.android.ecp.main.frame.impl.view.MenuPopupWindow
import app.frame.viewmodel.creategroup.CreateGroupViewModel
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.MainViewModel
import com.zalvolia.android.ecp.monitor.api.EcpLaunchTrace
import app.statusbar.StatusBarCompat
import app.dialog.ActionDialog
import app.dialog.LoadingDialog
import app.animation.AnimatorBuilder.AnimatorController
import app.animation.UiUtils
import com.zalvolia.android.ecp.ui.getScreenWidth
import com.zalvolia.android.ecp.update.api.EcpUpdateDelegate
import com.zalvolia.android.ecp.update.api.UpdateScene
import com.zalvolia.android.ecp.update.api.UpdateStatus
import app.update.callback.UpdateStatusCallback
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {
    lateinit var activityMainBinding: MainFrameActivityBinding
    /**
     * Both view models come from custom store and factory classes bound to this activity and are
     * created on first access; for mainViewModel that is initData during onCreate.
     */
    internal val mainViewModel: MainViewModel by ViewModelLazy(MainViewModel::class, MainActivityViewModelStore(this), MainActivityViewModelFactory(this))
    private val roleViewModel: CreateGroupViewModel by ViewModelLazy(CreateGroupViewModel::class, MainActivityRoleViewModelStore(this), MainActivityRoleViewModelFactory(this))

    init {
        getScreenWidth()
        AppUtils.getDisplayMetrics(AppConfigDelegate).density
    }

    var dialog: ActionDialog? = null
    lateinit var mainViewPagerAdapter: TabPageAdapter
    /**
     * The role panel's running animation, kept so the next open or close can cancel it first; null
     * until the panel has been animated once.
     */
    var switchRoleTask: AnimatorController? = null

    /** 更多菜单dialog */
    var moreManageDialog: MoreManageDialogFragment? = null

    /** 编辑导航栏dialog */
    var navigationBarEditDialog: NavigationBarEditDialogFragment? = null

    /** 更多菜单 PopupWindow */
    var menuPopupWindow: MenuPopupWindow? = null

    var initialTab = ""

    /**
     * Tab name from the "select_home_tab" extra of the latest intent, or empty when the extra is
     * absent.
     */
    var selectedTab = ""

    internal var mainTabListener: LoadingDialog? = null

    /**
     * On a successful logout, the drawer lock is recomputed, so a visitor gets a locked, closed
     * drawer, and the role panel plays its closing animation. A failed logout changes nothing.
     */
    private val logOutListener = object : TaskCallback {
        override fun success() {
            updateDrawerLockMode()
            setSwitchRoleVisible(false)
        }

        override fun onFailure() {
        }
    }

    private val loginListener = object : ProgressListener {
        // Each progress report posts a MainActivityRunnable to the main thread, so that work runs
        // there and not inside this callback.
        override fun onProgress(progress: Long) {
            MainThreadExecutor.post(
                MainActivityRunnable(
                    this@MainActivity
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The loop below forwards every result to all top-level fragments, except the one already
        // given the result here.
        var forwarded: Fragment? = null
        // Request 1 with RESULT_OK goes to the fragment tagged "CreateEventDialogFragment", if one
        // exists. Storing it in forwarded stops the loop below from giving it the same result a
        // second time.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            forwarded = supportFragmentManager.findFragmentByTag("CreateEventDialogFragment")
            forwarded?.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Request 2 with RESULT_OK carries the picked contacts. They are cast unchecked to
            // ContactsOutputItem and passed to the role view model to create a normal group; a
            // missing extra arrives here as null.
            val list = data?.extras?.getParcelableArrayList<Parcelable>("contacts_picker_data_key")
            @Suppress("UNCHECKED_CAST")
            roleViewModel.createNormalGroup(list as Collection<ContactsOutputItem>)
        }
        // The check is by identity. When no tagged fragment was found, forwarded stays null and
        // every fragment receives the result.
        supportFragmentManager.fragments.forEach {
            if (it !== forwarded) it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The InitScheduler periods bracket super.onCreate: MAIN_ONCREATE2SUPER covers the steps
        // before it and MAIN_SUPER2ONCREATEEND covers the rest of onCreate.
        InitScheduler.registerMainActivity(this)

        InitScheduler.onPeriodStart(InitPeriod.MAIN_ONCREATE2SUPER)
        // The saved bundle gets this class's class loader before super.onCreate reads it, so
        // Parcelables of app classes stored in it can be unmarshalled.
        savedInstanceState?.classLoader = MainActivity::class.java.classLoader
        InitScheduler.onPeriodEnd(InitPeriod.MAIN_ONCREATE2SUPER)
        super.onCreate(savedInstanceState)
        InitScheduler.onPeriodStart(InitPeriod.MAIN_SUPER2ONCREATEEND)

        activityMainBinding = MainFrameActivityBinding.inflate(layoutInflater)
        // initData runs before initView, so a tab requested by the intent reaches the view model
        // before the pager and navigation flows are collected.
        initData(intent)
        setContentView(activityMainBinding.root)
        initView()

        addObserve()
        AccountManagerDelegator.registerLogOutListener(logOutListener)
        LoginManagerDelegator.registerLoginListener(loginListener)

        // For an activity that is already finishing, this return skips the fragment removal, the
        // end of the MAIN_SUPER2ONCREATEEND period and the launch trace.
        if (isFinishing) {
            return
        }
        // Removes every fragment the manager holds at this point, such as fragments restored from
        // saved state. commitAllowingStateLoss lets the removal go through even if state has
        // already been saved.
        supportFragmentManager.fragments.forEach {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }

        InitScheduler.onPeriodEnd(InitPeriod.MAIN_SUPER2ONCREATEEND)
        // The firstInstall flag is false when the intent has no extras or no such key.
        EcpLaunchTrace.endTrace(
            intent.extras?.getBoolean("firstInstall") ?: false,
            MainActivity::class.java.name
        )
        postDelayAction(5L, FeedFirstShownAction)
    }

    private fun initView() {
        setupTitleView()
        setupNavigationViewGroup()
        setupViewPager()
        setupDrawer()
        initStatusBar()
    }

    private fun setupTitleView() {
        HomeTitleImpl.registerHomeTitleView(activityMainBinding.homeTitle)
        activityMainBinding.homeTitle.delegate = MainTitleClickListener(this)
        activityMainBinding.windowDim.setOnTouchListener(MainTouchListener(this))
        activityMainBinding.switchRole.onMemberSelected = MemberSelectHandler(this)
        activityMainBinding.switchRole.onAddRoleClicked = {
            setSwitchRoleVisible(false)
        }
        // combine emits once both flows have a value, and again whenever either one changes. The
        // collector reads the current .value of each flow rather than the pair. It does nothing
        // until user info, member info and a non-empty avatar are all present.
        val userFlow = combine(mainViewModel.userInfo, mainViewModel.memberInfo) { userInfo, memberInfo ->
            userInfo to memberInfo
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userFlow.collect {
                    if (mainViewModel.userInfo.value == null) return@collect
                    if (mainViewModel.memberInfo.value == null) return@collect
                    if (TextUtils.isEmpty(mainViewModel.userInfo.value!!.avatar)) return@collect
                    activityMainBinding.homeTitle.run {
                        setUserName(mainViewModel.getNickname())
                        // A non-empty redefinedName replaces the nickname that was set just
                        // before.
                        if (!TextUtils.isEmpty(mainViewModel.memberInfo.value!!.redefinedName))
                            setUserName(mainViewModel.memberInfo.value!!.redefinedName)
                        setAvatar(mainViewModel.userInfo.value!!.avatar)
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each non-null org sets the title name to its memberName, but only once the
                // member info has a tenant. This collector and the one above both write the user
                // name, so whichever emits last decides the shown name.
                mainViewModel.org.collect {
                    if (null == it) return@collect
                    if (null == mainViewModel.memberInfo.value) return@collect
                    if (null == mainViewModel.memberInfo.value!!.tenant) return@collect
                    activityMainBinding.homeTitle.setUserName(it.memberName)
                }
            }
        }
        lifecycleScope.launch {
            SetupTitleViewLaunch(this@MainActivity, Lifecycle.State.STARTED, mainViewModel.org, this@MainActivity).collectWhileStarted()
        }
    }

    /**
     * Visitors get a drawer locked closed that cannot be swiped open; all other users get an
     * unlocked drawer. This runs from addObserve at start and again after each logout.
     */
    fun updateDrawerLockMode() {
        if (UserInfoDelegate.isVisitor()) {
            activityMainBinding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            activityMainBinding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }

    /**
     * Opening binds the current user and member info when both exist, then shows the panel, dim
     * layer and shadow. It waits for the next layout pass before animating, so the animation works
     * with measured views. Closing starts its animation at once, and this method does not hide the
     * views.
     */
    fun setSwitchRoleVisible(visible: Boolean) {
        val rootView = activityMainBinding

        rootView.homeTitle.setArrowUp(visible)
        if (visible) {
            if (mainViewModel.userInfo.value != null && mainViewModel.memberInfo.value != null) {
                rootView.switchRole.bindData(
                    mainViewModel.userInfo.value!!,
                    mainViewModel.memberInfo.value!!
                )
            }
            rootView.switchRole.isVisible = visible
            rootView.windowDim.isVisible = visible
            rootView.roleShadow.isVisible = visible

            rootView.switchRole.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself on its first call, so each open request starts
                    // exactly one animation.
                    view.removeOnLayoutChangeListener(this)
                    animateSwitchRole(visible)
                }

            })
        } else
            animateSwitchRole(visible)
    }

    @UiThread
    private fun animateSwitchRole(visible: Boolean) {
        val rootView = activityMainBinding
        // Cancelling the previous controller keeps an open and a close animation from running at
        // the same time when the panel is toggled quickly.
        switchRoleTask?.cancel()
        switchRoleTask = UiUtils.buildAnimator(SwitchRoleAnimation(rootView, visible))
        switchRoleTask?.start()
    }

    private fun setupDrawer() {
        activityMainBinding.slideBarView.closeDrawer = DrawerCloseAction(this)
        lifecycleScope.launch {
            collectUserInfo(Lifecycle.State.STARTED, mainViewModel.userInfo, this@MainActivity)
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.userInfo.collect {
                    if (UserInfoDelegate.isVisitor()) {
                        // While the user is a visitor, each userInfo emission moves the pager back
                        // to DEFAULT_TAB_INDEX with no page animation.
                        activityMainBinding.viewPager.setCurrentItem(DEFAULT_TAB_INDEX, false)
                    }
                }
            }
        }
    }

    private fun initStatusBar() {
        // The status bar height becomes the header's top padding and is also added to its layout
        // height, so the header content keeps its space below the status bar. For example, a 40 px
        // status bar on a 200 px header gives a 240 px header with 40 px top padding. The bottom
        // padding is set to 0.
        val height = StatusBarCompat.getStatusBarHeight(this)
        activityMainBinding.headerBg.setPadding(
            activityMainBinding.headerBg.paddingLeft,
            height,
            activityMainBinding.headerBg.paddingRight,
            0
        )
        activityMainBinding.headerBg.layoutParams = activityMainBinding.headerBg.layoutParams.apply {
            this.height += height
        }
    }

    private fun setupViewPager() {
        mainViewPagerAdapter = TabPageAdapter(this)
        // ViewPager2 hosts its pages in an inner RecyclerView; drop its default item animation
        (activityMainBinding.viewPager.getChildAt(0) as RecyclerView).itemAnimator = null
        // The offscreen page count is the number of navigation bar entries when this method runs.
        // It is read once here and not updated by this code.
        UiUtils.setOffscreenPageCount(
            activityMainBinding.viewPager,
            mainViewModel.navigationBarData.value.navigationBarModelList.size
        )
        activityMainBinding.viewPager.adapter = mainViewPagerAdapter
        // Swiping is disabled, so pages change only from code, for example through setCurrentItem.
        activityMainBinding.viewPager.isUserInputEnabled = false
        activityMainBinding.viewPager.registerOnPageChangeCallback(
            TabPageChangeCallback(
                this
            )
        )

        lifecycleScope.launch {
            SetupViewPagerLaunch(this@MainActivity, Lifecycle.State.STARTED, mainViewModel.navigationBarData, this@MainActivity)()
        }
    }

    private fun setupNavigationViewGroup() {
        activityMainBinding.navigationViewGroup.onNavigationViewClickListener = NavigationItemClickListener(this)
        lifecycleScope.launch {
            collectNavigationBars(this@MainActivity, Lifecycle.State.STARTED, mainViewModel.mainFrameViewPagerList)
        }
    }

    private fun addObserve() {
        lifecycleScope.launch {
            updateDrawerLockMode()
        }
        lifecycleScope.launch {
            observeNormalGroupStatus()
        }
    }

    private fun initData(intent: Intent) {
        selectedTab = intent.getStringExtra("select_home_tab") ?: ""
        LogDelegator.i("MainActivity", "initData selectTab $selectedTab")
        if (!TextUtils.isEmpty(selectedTab)) {
            // A requested tab is used only if indexOfName finds it in the current navigation bar
            // list. An unknown name leaves the current selection as it is, and only valid names
            // are logged.
            if (IMApi.IMApiHelper.indexOfName(
                    mainViewModel.navigationBarData.value.navigationBarModelList,
                    selectedTab
                ) != -1
            ) {
                LogDelegator.i("MainActivity", "select Tab is valid tab")
                mainViewModel.onNavigationSelected(selectedTab)
            }
        }
    }

    override fun isRootActivityEnable() = true

    /**
     * Each LayoutFragment receives the new intent first, then initData applies the tab selection
     * again; a null intent skips that step.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        supportFragmentManager.fragments.forEach {
            if (it is LayoutFragment) {
                it.onIntent(intent)
            }
        }

        if (intent != null) {
            initData(intent)
        }
    }

    override fun onResume() {
        // Both resume periods are opened and closed right away, with super.onResume between the
        // two pairs.
        InitScheduler.onPeriodStart(InitPeriod.MAIN_ONRESUME2SUPER)
        InitScheduler.onPeriodEnd(InitPeriod.MAIN_ONRESUME2SUPER)
        super.onResume()
        InitScheduler.onPeriodStart(InitPeriod.MAIN_SUPER2ONRESUMEEND)
        InitScheduler.onPeriodEnd(InitPeriod.MAIN_SUPER2ONRESUMEEND)
    }

    override fun onDestroy() {
        // By onDestroy the fragment state may already be saved, so the dialog fragments are
        // dismissed allowing state loss.
        super.onDestroy()
        dialog?.dismiss()
        moreManageDialog?.dismissAllowingStateLoss()
        navigationBarEditDialog?.dismissAllowingStateLoss()

        HomeTitleImpl.unregisterHomeTitleView()

        AccountManagerDelegator.unRegisterLogOutListener(logOutListener)
        LoginManagerDelegator.unRegisterLoginListener(loginListener)
        EcpUpdateDelegate.exitUpdate()
    }

    override fun onStart() {
        super.onStart()
        // On every onStart, a true result from checkAndShowForFirstUseNewVersion ends the check.
        // Otherwise an update check runs for the HOME scene, and the home update dialog appears
        // only for STATUS_AVAILABLE.
        val hasApplyNewVersion =
            EcpUpdateDelegate.checkAndShowForFirstUseNewVersion(this@MainActivity)
        if (!hasApplyNewVersion) {
            EcpUpdateDelegate.checkUpdate(UpdateScene.HOME, object : UpdateStatusCallback {
                override fun onUpdateStatus(status: UpdateStatus) {
                    if (status == UpdateStatus.STATUS_AVAILABLE) {
                        EcpUpdateDelegate.showUpdateDialogForHome(this@MainActivity)
                    }
                }
            })
        }
    }

    internal fun roleViewModelOf() = roleViewModel

    companion object {
        /**
         * The tab that visitors are sent back to, the first page of the pager.
         */
        const val DEFAULT_TAB_INDEX = 0

        fun mainViewModelOf(activity: MainActivity): MainViewModel = activity.mainViewModel

        fun applySwitchRole(activity: MainActivity, visible: Boolean) =
            activity.setSwitchRoleVisible(visible)

        /** A login progress event: the drawer lock follows the new visitor state. */
        @JvmStatic
        fun runPostedTask(activity: MainActivity) = activity.updateDrawerLockMode()
    }

    /**
     * Calls the base onStop first. Then, when EnterTransitionCrashOptimizer has a context, it
     * sends a pre-draw pass through the decor view's tree observer, and any Throwable from that
     * pass is ignored.
     */
    override fun onStop() {
        onStopSuper()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Exposes the base onStop as a public method; onStop calls it before its own work.
     */
    fun onStopSuper() {
        super.onStop()
    }
}
