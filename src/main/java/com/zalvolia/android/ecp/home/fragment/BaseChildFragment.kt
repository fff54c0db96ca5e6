/*
 * A home tab screen that loads homepage data through a view model and draws it as an Epoxy list of
 * banner, common-app, announcement and per-organization app cards, chosen by a numeric load
 * status. onViewCreated registers member-switch, logout and login callbacks, each of which fetches
 * again, and onDestroy unregisters them. It also wires pull-to-refresh, the error retry button,
 * the skeleton placeholder and event-bus observers, then starts the first fetch. The layout
 * manager reads the shared isScrollEnabled flag on every scroll check. showCommonAppPopup lays a
 * copy of a long-pressed app icon and an add/remove button over the activity's content frame,
 * placed in window coordinates.
 */
package com.zalvolia.android.ecp.home.fragment

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.MavericksEpoxyController
import com.bytedance.lighten.loader.SmartImageView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.AccountManagerDelegator
import com.zalvolia.android.ecp.account.api.LoginManagerDelegator
import com.zalvolia.android.ecp.home.modelview.AppsItemView
import com.zalvolia.android.ecp.home.viewModel.BaseViewModel
import com.zalvolia.android.ecp.model.ApplicationCard
import com.zalvolia.android.ecp.model.ApplicationInfo
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.extension.getDimension
import com.zalvolia.android.ecp.ui.extension.getDrawable
import com.zalvolia.android.ecp.ui.extension.getString as getResString
import com.zalvolia.android.ecp.ui.image.RoundedImageView
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import com.zalvolia.android.ecp.ui.getScale as screenScaleRatio
import com.zalvolia.android.ecp.ui.widget.CommonEmptyView
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import com.zalvolia.android.ecp.userinfo.UserinfoManagerDelegate
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.edu.mvrx.epoxy.simpleController as epoxyController
import app.env.callback.ProgressListener
import app.env.callback.TaskCallback
import app.home.listeners.AnnouncementDeleteObserver
import app.home.listeners.AppItemClickListener
import app.home.listeners.AppLongClickListener
import app.home.listeners.AppsChangedObserver
import app.home.listeners.CardItemClickListener
import app.home.listeners.ErrorRetryClickListener
import app.home.listeners.FragmentAppLongClickListener
import app.home.listeners.FragmentRefreshListener
import app.home.listeners.HideErrorViewTask
import app.home.listeners.ManageSheetClickListener
import app.home.listeners.ManageSheetLockClickListener
import app.home.listeners.RecommendAppActions
import app.home.listeners.RefreshCompleteTask
import app.home.listeners.RefreshStateCheckTask
import app.home.listeners.ShowErrorViewTask
import app.home.apps.manage.ManageDialogLauncher
import app.home.commonapps.AppManagerViewModel
import app.home.commonapps.CommonAppViewModel
import app.home.commonapps.HomeBannerViewModel
import app.home.commonapps.HomeCardNoticeViewModel
import app.platform.android.core.home.overlay.OverlayClickListener
import app.overlay.PopupOverlay
import app.tab.listener.m.CommonAppState
import app.thread.MainThreadExecutor
import home.tabs.LayoutFragment
import app.skeleton.SkeletonHolder

/**
 * The layout defaults to R.layout.fragment_home, and subclasses may pass their own layout ID to
 * LayoutFragment.
 */
open class BaseChildFragment(layoutId: Int = R.layout.fragment_home) : LayoutFragment(layoutId) {
    /**
     * Scoped to this fragment by Mavericks, so the same instance lives across view recreation
     * until the fragment itself is destroyed.
     */
    val viewModel: BaseViewModel by fragmentViewModel()
    @JvmField
    var skeletonHolder: SkeletonHolder? = null
    @JvmField
    var manageDialogLauncher: ManageDialogLauncher? = null
    /**
     * Read by the custom layout manager in initView on every vertical scroll check, so setting it
     * to false stops vertical scrolling of the list.
     */
    var isScrollEnabled = true
    var isDismissed = true
    /**
     * Replaced by the state's common app card on each successful model build, so it reflects the
     * most recent build, not the latest state.
     */
    var applicationCard = ApplicationCard()

    /**
     * The builder runs on every model build, including the builds that initSubscribe requests, and
     * adds only the models its branch produces.
     */
    override fun createEpoxyController(): MavericksEpoxyController {
        return epoxyController(viewModel) { state ->
            LogDelegator.d("BaseChildFragment", "epoxyController state ...${state.loadStatus}")
            // Only the branch logged as SUCCESS adds models, so a build under status 1 or 3 leaves
            // the list with no models and only posts a view task.
            when (state.loadStatus) {
                2 -> {
                    LogDelegator.d("BaseChildFragment", "epoxyController SUCCESS ...")
                    // postOrRun hands the view work to MainThreadExecutor, because the model
                    // builder may not run on the main thread.
                    MainThreadExecutor.postOrRun(ShowErrorViewTask(this@BaseChildFragment))
                    postRefreshComplete()
                    // Each content card adds up to three models, in order banner, common apps,
                    // notice, and the safe calls skip null cards and null fields.
                    state.appHomepageInfo?.contentCardList?.forEach { cardlist ->
                        //banner
                        cardlist?.bannerConfig?.bannerInfoList?.let { bannerList ->
                            if (bannerList.isNotEmpty()) {
                                val bannerModel = HomeBannerViewModel()
                                // A fixed ID lets Epoxy match the banner across rebuilds, so it is
                                // updated in place and not recreated.
                                bannerModel.id("banner_carousel")
                                bannerModel.setBannerList(bannerList)
                                add(bannerModel)
                            }
                        }
                        // 常用app
                        if (cardlist?.applicationCardList != null) {
                            val applicationCardInfo = state.commonAppCard
                            if (applicationCardInfo != null) {
                                // The old instance gets these fields before the reference switches
                                // to the state's card, so any holder of the old object sees the
                                // same data.
                                this@BaseChildFragment.applicationCard.apply {
                                    cardID = applicationCardInfo.cardID
                                    applicationList = applicationCardInfo.applicationList
                                    name = applicationCardInfo.name
                                }
                                this@BaseChildFragment.applicationCard = applicationCardInfo

                                LogDelegator.d("BaseChildFragment", "the commonApp start build")
                                val commonAppModel = CommonAppViewModel()
                                // The card ID keeps the model ID stable per card: cardID 7 gives
                                // "commonAppView7".
                                commonAppModel.id("commonAppView${this@BaseChildFragment.applicationCard.cardID}")
                                commonAppModel.setManagerListener(ManageSheetLockClickListener(commonAppModel, this@BaseChildFragment))
                                LogDelegator.d("BaseChildFragment", "the commonApp building")
                                commonAppModel.setApplicationCardInfo(this@BaseChildFragment.applicationCard)
                                commonAppModel.setOnItemClickListener(AppItemClickListener(this@BaseChildFragment))
                                commonAppModel.setOnItemLongClickListener(FragmentAppLongClickListener(this@BaseChildFragment))
                                add(commonAppModel)
                            }
                        }
                        //公告
                        cardlist?.announcementList?.let { announcementList ->
                            val noticeModel = HomeCardNoticeViewModel()
                            noticeModel.id("homeCardNoticeView")
                            noticeModel.setNoticeList(announcementList)
                            add(noticeModel)
                        }
                    }

                    // Each element is cast to ApplicationCard, and an element of another type
                    // throws ClassCastException. The index counts skipped cards too: if card 0 has
                    // no apps, the next card still gets index 1.
                    state.appHomepageInfo?.orgApplicationCardList?.forEachIndexed { index, any ->
                        val applicationCardInfos = any as ApplicationCard
                        val applicationList = applicationCardInfos.applicationList
                        // Cards with a null or empty application list add no model.
                        if (applicationList != null && applicationList.size > 0) {
                            val teachManagerModel = AppManagerViewModel()
                            teachManagerModel.id("teachManagerView${applicationCardInfos.cardID}")
                            teachManagerModel.setManagerListener(ManageSheetClickListener(this@BaseChildFragment, teachManagerModel))
                            teachManagerModel.setApplicationCardInfo(applicationCardInfos)
                            teachManagerModel.setIndex(index)
                            teachManagerModel.setOnItemClickListener(CardItemClickListener(applicationCardInfos, this@BaseChildFragment))
                            teachManagerModel.setOnItemLongClickListener(AppLongClickListener(applicationCardInfos, this@BaseChildFragment))
                            add(teachManagerModel)
                        }
                    }

                }
                1 -> {
                    MainThreadExecutor.postOrRun(RefreshStateCheckTask(this@BaseChildFragment))
                }
                3 -> {
                    MainThreadExecutor.postOrRun(HideErrorViewTask(this@BaseChildFragment))
                }
            }
        }
    }

    /**
     * On a member switch, homepage info is fetched for the new member, with the flag set to true.
     */
    private val memberSwitchListener = { info: MemberInfo?, _: Boolean ->
        LogDelegator.d("BaseChildFragment", "MemberSwitch ")
        viewModel.fetchHomepageInfo(info, true)
    }

    /**
     * A completed logout triggers a fresh fetch. A failed logout is ignored.
     */
    private val logOutListener = object : TaskCallback {
        override fun success() {
            viewModel.fetch()
        }
        override fun onFailure() {}
    }

    /**
     * Every progress report from login triggers a fetch, whatever its task type.
     */
    private val loginListener = object : ProgressListener {
        override fun onProgress(taskType: Long) {
            viewModel.fetch()
        }
    }

    /**
     * Undoes the three registrations made in onViewCreated, so the manager delegates stop holding
     * this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        UserinfoManagerDelegate.unRegisterMemberSwitchListener(memberSwitchListener)
        AccountManagerDelegator.unRegisterLogOutListener(logOutListener)
        LoginManagerDelegator.unRegisterLoginListener(loginListener)
    }

    /**
     * Each resume checks the cached common-app data for the "home_page_store_group" key and the
     * current member, passing a callback that fetches with false.
     */
    override fun onResume() {
        super.onResume()
        viewModel.commonAppCache.lastUpdateFailed("home_page_store_group", UserInfoDelegate.currentMemberInfo()) {
            viewModel.fetch(false)
        }
    }

    /**
     * The subscription and the listeners are set up before the first fetch, so the results of that
     * fetch reach them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSubscribe()
        UserinfoManagerDelegate.registerMemberSwitchListener(memberSwitchListener)
        AccountManagerDelegator.registerLogOutListener(logOutListener)
        LoginManagerDelegator.registerLoginListener(loginListener)

        (this.view?.findViewById<View>(R.id.refreshLayout) as SmartRefreshLayout).setOnRefreshListener(FragmentRefreshListener(this))

        // The skeleton covers the list until other code hides it. The !! on the builder's view
        // throws if R.id.skeleton is missing.
        val skeletonBuilder = SkeletonHolder.Builder(this.view?.findViewById(R.id.skeleton))
        skeletonBuilder.color = ContextCompat.getColor(skeletonBuilder.view!!.context, R.color.ecp_bgc_2)
        skeletonBuilder.layoutId = R.layout.home_page_skeleton_view
        val holder = SkeletonHolder(skeletonBuilder)
        holder.show()
        skeletonHolder = holder

        (this.view?.findViewById<View>(R.id.errorView) as CommonEmptyView).setRetryListener(ErrorRetryClickListener(this))
        // Both observers are bound to this fragment's lifecycle, so the event bus drops them on
        // destroy and they need no manual removal.
        LiveEventBus.get<Any>("key_mine_apps_update").observe(this, AppsChangedObserver(this))
        LiveEventBus.get<Any>("EVENT_ANNOUNCEMENT_DELETE").observe(this, AnnouncementDeleteObserver(this))
        // The first fetch comes after every listener is in place.
        viewModel.fetch()
        initView()
    }

    /**
     * Changes to either commonAppCard or commonAppCardUpdate rebuild the models, which runs
     * createEpoxyController's builder again.
     */
    private fun initSubscribe() {
        // rebuild the list whenever the common app card changes
        viewModel.onEach(CommonAppState::commonAppCard, CommonAppState::commonAppCardUpdate) { _, _ ->
            (view?.findViewById<View>(R.id.recyclerView) as EpoxyRecyclerView).requestModelBuild()
        }
    }

    private fun initView() {
        val recyclerView = view?.findViewById<View>(R.id.recyclerView) as EpoxyRecyclerView
        // A LinearLayoutManager subclass whose vertical scrolling is allowed only while
        // isScrollEnabled is true and the base class agrees, and every check is logged.
        recyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                LogDelegator.d("BaseChildFragment", "isScrollEnabled = $isScrollEnabled")
                return isScrollEnabled && super.canScrollVertically()
            }
        }
    }

    /**
     * Finishing the refresh goes through the main thread executor, the same as the other view
     * tasks.
     */
    fun postRefreshComplete() {
        MainThreadExecutor.postOrRun(RefreshCompleteTask(this))
    }

    /**
     * The builder is filled in first, but nothing is shown for visitors or for anchors that are
     * not AppsItemView. Otherwise any existing overlay is dismissed, then an icon copy and a
     * button are added to the activity's content FrameLayout.
     */
    fun showCommonAppPopup(anchorView: View, info: ApplicationInfo, isAdd: Boolean) {
        val popupBuilder = PopupOverlay.Builder()
        popupBuilder.popup.anchorView = anchorView
        popupBuilder.popup.context = anchorView.context
        if (anchorView is AppsItemView) {
            popupBuilder.popup.iconWidth = anchorView.findViewById<SmartImageView>(R.id.pluginIcon).width
            popupBuilder.popup.iconHeight = anchorView.findViewById<SmartImageView>(R.id.pluginIcon).height
        }
        popupBuilder.popup.isAdd = isAdd
        popupBuilder.popup.listener = RecommendAppActions(info, this)
        val popup = popupBuilder.popup
        if (UserInfoDelegate.isVisitor() || popup.anchorView !is AppsItemView) {
            return
        }
        val activity = popup.context as Activity
        popup.rootLayout = activity.findViewById<View>(android.R.id.content) as? FrameLayout
        popup.dismiss(true)

        val anchorForX = popup.anchorView
        // Window X of the anchor, or 0 when there is no anchor.
        val anchorX = if (anchorForX == null) {
            0
        } else {
            val location = IntArray(2)
            anchorForX.getLocationInWindow(location)
            location[0]
        }
        // Centers the icon within the anchor's width using integer division: anchor width 200,
        // icon width 120 and anchorX 40 give (200-120)/2+40 = 80.
        val iconX = ((popup.anchorView!!.width - popup.iconWidth) / 2 + anchorX).toFloat()

        // copy of the app icon placed over the original one
        val anchorImage = RoundedImageView(activity)
        anchorImage.tag = "ANCHOR_VIEW_TAG"
        val radiusScale = screenScaleRatio()
        // The corner radius is 8 dp times the scale ratio, plus 0.5: density 3 and scale 1 give
        // 24.5 px.
        anchorImage.setRadius(AppConfigDelegate.getContext().resources.displayMetrics.density * 8f * radiusScale + 0.5f)
        // Reuses the on-screen icon's drawable, so the copy looks the same as the original icon.
        anchorImage.setImageDrawable((popup.anchorView as AppsItemView).findViewById<SmartImageView>(R.id.pluginIcon).drawable)
        anchorImage.layoutParams = ViewGroup.LayoutParams(popup.iconWidth, popup.iconHeight)
        anchorImage.isClickable = false
        anchorImage.isFocusable = false
        anchorImage.measure(popup.measureSpec(-2), popup.measureSpec(-2))
        val iconView = (popup.anchorView as AppsItemView).findViewById<SmartImageView>(R.id.pluginIcon)
        anchorImage.x = iconX
        val anchorForY = popup.anchorView
        val anchorY = if (anchorForY == null) {
            0
        } else {
            val location = IntArray(2)
            anchorForY.getLocationInWindow(location)
            location[1]
        }
        // anchorImage has not been laid out yet, so its top is 0 and this adds the icon's top
        // offset in its parent to the anchor's window Y.
        val iconY = (anchorY + (iconView.top - anchorImage.top)).toFloat()
        anchorImage.y = iconY
        popup.rootLayout?.addView(anchorImage)

        // add / remove button shown above the icon
        val button = AppCompatButton(activity)
        button.tag = "BUTTON_TAG"
        button.setBackgroundDrawable(getDrawable(R.drawable.round_circle_8))
        button.textSize = getDimension(R.dimen.size_14_sp)
        button.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        val buttonIcon: Drawable
        if (popup.isAdd) {
            button.text = getResString(R.string.add_to_common_app)
            buttonIcon = getDrawable(R.drawable.ic_common_app_add)
            button.setTextColor(button.resources.getColor(R.color.C_OF1114))
        } else {
            button.text = getResString(R.string.remove_from_common_app)
            buttonIcon = getDrawable(R.drawable.ic_common_app_remove)
            button.setTextColor(getColor(R.color.ecp_common_primary_6))
        }
        // setCompoundDrawables draws nothing without bounds, so the icon is given its intrinsic
        // size here.
        buttonIcon.setBounds(0, 0, buttonIcon.intrinsicWidth, buttonIcon.intrinsicHeight)
        button.setCompoundDrawables(buttonIcon, null, null, null)
        val paddingScale = screenScaleRatio()
        // A scaled 8 dp gap between the icon and the text, rounded by adding 0.5 before
        // truncating.
        button.compoundDrawablePadding =
            (AppConfigDelegate.getContext().resources.displayMetrics.density * 8f * paddingScale + 0.5f).toInt()
        button.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val leftScale = screenScaleRatio()
        // Horizontal padding is 16 dp and vertical padding is 11 dp, each scaled and rounded:
        // density 2.75 and scale 1 give 44 px and 30 px.
        val left = (AppConfigDelegate.getContext().resources.displayMetrics.density * 16f * leftScale + 0.5f).toInt()
        val topScale = screenScaleRatio()
        val top = (AppConfigDelegate.getContext().resources.displayMetrics.density * 11f * topScale + 0.5f).toInt()
        val rightScale = screenScaleRatio()
        val right = (AppConfigDelegate.getContext().resources.displayMetrics.density * 16f * rightScale + 0.5f).toInt()
        val bottomScale = screenScaleRatio()
        val bottom = (AppConfigDelegate.getContext().resources.displayMetrics.density * 11f * bottomScale + 0.5f).toInt()
        button.setPadding(left, top, right, bottom)
        // The button is measured here so its measured width and height can be used for placement
        // below.
        button.measure(popup.measureSpec(-2), popup.measureSpec(-2))
        val screenWidth = ScreenUtils.getScreenWidth(activity)
        // keep the button inside the screen
        button.x = if (button.measuredWidth + iconX > screenWidth) iconX + popup.iconWidth - button.measuredWidth else iconX
        // Despite its name, this value is the button's top when its bottom touches the icon's top:
        // iconY 500 and height 100 give 400.
        val buttonBottom = iconY - button.measuredHeight
        val marginScale = screenScaleRatio()
        // The button is then lifted a further scaled 12 dp above the icon.
        button.y = buttonBottom - (AppConfigDelegate.getContext().resources.displayMetrics.density * 12f * marginScale + 0.5f)
        // Taps are handled by an OverlayClickListener built from the popup, so the popup's
        // configuration is passed on.
        button.setOnClickListener(OverlayClickListener(popup))
        popup.rootLayout?.addView(button)
    }
}
