/*
 * Shows a class's detail screen and keeps its views in step with ClassManagementDetailViewModel
 * state. onViewCreated runs in a fixed order: it hands the class id to the view model, subscribes
 * views to state fields, wires click and refresh handlers, then sets up the app bar, registers the
 * WebSocket receiver and fetches data. Each state subscription writes one group of views: status
 * label, error view, refresh spinner, float button and task pages. The status filter popup is
 * built on demand, and the item that matches tvStatus's current text is shown as selected.
 * onDestroyView undoes the receiver registration, the tab mediator and the app-bar listener.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ClassManagementDetailViewModel
import com.zalvolia.android.ecp.classmanagement.impl.utils.SpringPopupWindow
import com.zalvolia.android.ecp.classmanagement.impl.widget.CourseTabView
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.extension.getDimension
import com.zalvolia.android.ecp.ui.extension.getString as getResString
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import com.zalvolia.android.ecp.ui.shadow.ShadowLayout
import com.zalvolia.android.ecp.ui.widget.pullzoomrecyclerview.behavior.AppBarLayoutScrollBehavior
import com.zalvolia.android.ecp.wschannel.api.WsChannelDelegator
import com.google.android.material.appbar.AppBarLayout
import app.animation.ElasticOutInterpolator
import app.animation.applyStatusBarPadding
import app.animation.runSafely
import app.animation.setDebounceListener
import app.animation.setMarginEnd
import app.animation.setThrottleClickListener
import app.classmanagement.BackgroundParallaxListener
import app.classmanagement.ClassDetailOffsetChangedListener
import app.classmanagement.ClassIdCopyLongClickListener
import app.classmanagement.ConsumeTouchListener
import app.classmanagement.model.ClassManagementItemProps as ClassItemProps
import app.classmanagement.state.ClassManagementDetailState
import com.google.android.material.tabs.TabLayoutMediator
import app.classmanagement.ClassDetailRefreshListener
import app.ui.base.BaseContentFragment
import app.base.common.ui.view.util.DisplayHelper
import kotlinx.android.synthetic.main.ecp_class_management_impl_class_management_detail_fragment.view.*
import java.lang.ref.WeakReference

// Converts dp to px using the screen density and the app-wide UI scale, rounded half up when cast to Int.
private val Float.dp: Float
    get() {
        // The global UI scale multiplies the density, so the same dp value grows with the app's
        // scale setting.
        val scale = getScale()
        // Worked example: 16f with density 2 and scale 1 gives 32.5, and toInt() makes it 32. For
        // negative values toInt() truncates toward zero, so -4f at density 2 gives -7.5 and then
        // -7.
        return AppConfigDelegate.getApplication().resources.displayMetrics.density * this * scale + 0.5f
    }

class ClassManagementDetailFragment :
    BaseContentFragment(R.layout.ecp_class_management_impl_class_management_detail_fragment)
{

    companion object {
        /**
         * One elastic-out interpolator with factor 4, held in the companion object and shared by
         * every instance of the fragment.
         */
        val REBOUND_INTERPOLATOR = ElasticOutInterpolator(4f)
    }

    var viewPagerAdapter: FragmentStateAdapter? = null

    /**
     * Detached in onDestroyView if set. The null-safe call means a screen that never built tabs
     * needs no cleanup.
     */
    internal var tabMediator: TabLayoutMediator? = null

    /**
     * Registered in init and unregistered in onDestroyView. Keeping it in a field makes both calls
     * use the same instance.
     */
    private val wsChannelMessageReceiver = WsChannelMessageReceiver()

    /**
     * Fragment-scoped view model, created lazily on first access. Every subscription and fetch
     * below goes through it.
     */
    val classManagementDetailViewModel: ClassManagementDetailViewModel by fragmentViewModel()

    /**
     * Keeps the Float result with its +0.5 bias. At density 2.75 and scale 1 this is 44.5.
     */
    @JvmField
    val topOffset =
        16f.dp

    @JvmField
    val scrollFactor =
        1f

    /**
     * A single drawable created when the fragment is constructed, so every user of this field
     * shares the same instance.
     */
    @JvmField
    val whiteBackground =
        ColorDrawable(getColor(android.R.color.white))

    /**
     * Held in a field because removeOnOffsetChangedListener in onDestroyView needs the same
     * reference that init added.
     */
    val offsetChangedListener: AppBarLayout.OnOffsetChangedListener = ClassDetailOffsetChangedListener(this)

    /**
     * The !! throws if the fragment has no view. The method returns null when no tab exists at
     * that position or the tab's view has no tvCourseDiscipline.
     */
    internal fun getCourseTabView(position: Int): CourseTabView? {
        return view?.tabLayout!!.getTabAt(position)?.view?.findViewById(R.id.tvCourseDiscipline)
    }

    internal fun onClickSetting() {

        // The filter actions get a weak reference, so the popup's listeners do not hold the
        // fragment strongly.
        val fragment = WeakReference(this@ClassManagementDetailFragment)

        // Without a view there is no anchor for the popup, so the method does nothing.
        val statusTextView: View = view?.tvStatus ?: return

        // An entry is marked selected by comparing its label with tvStatus text. These labels must
        // stay in step with TaskRecordStatusTextUpdater, which writes the filter's label.
        val filterList = ArrayList<ClassItemProps>().apply {
            // "All", "In progress" and "Confirmed" are always offered.
            val allText = getResString(R.string.ecp_class_management_impl_class_detail_status_all)
            add(
                ClassItemProps(
                    allText,
                    view?.tvStatus?.text == allText,
                    listener = ClearTaskStatusAction(fragment)
                )
            )

            val inProgressText = getResString(R.string.ecp_class_management_impl_class_detail_status_in_progress)
            add(
                ClassItemProps(
                    inProgressText,
                    view?.tvStatus?.text == inProgressText,
                    listener = InProgressTaskStatusAction(fragment)
                )
            )

            val confirmedText = getResString(R.string.ecp_class_management_impl_class_detail_status_confirmed)
            add(
                ClassItemProps(
                    confirmedText,
                    view?.tvStatus?.text == confirmedText,
                    listener = ConfirmedTaskStatusAction(fragment)
                )
            )

            // Reads the current state once, when the popup opens. Teachers get a fourth "Pending"
            // entry, so the list has three or four items.
            if (withState(classManagementDetailViewModel) { it.isTeacher }) {
                val pendingText = getResString(R.string.ecp_class_management_impl_class_detail_status_pending)
                add(
                    ClassItemProps(
                        pendingText,
                        view?.tvStatus?.text == pendingText,
                        listener = PendingTaskStatusAction(fragment)
                    )
                )
            }
        }

        // A negative y pulls the popup up over the anchor. At density 3 and scale 1 this is -11.5,
        // which becomes -11.
        val yOffset = (-4f).dp.toInt()
        val anchorId: Int? = R.id.ivStatus
        val popupView = LayoutInflater.from(statusTextView.context)
            .inflate(R.layout.ecp_class_management_impl_popup_window, null, false)
        // If the inflated root is not a ShadowLayout, both shadowLayout and container are null and
        // no item views are added.
        val shadowLayout = popupView as? ShadowLayout
        val popupWindow = SpringPopupWindow(
            shadowLayout,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true,
            anchorId
        )
        val container = shadowLayout?.findViewById<LinearLayout>(R.id.container)
        // Each filter becomes a plain TextView. A selected entry uses the primary color and the
        // others use the normal text color.
        for (item in filterList) {
            val itemView = TextView(statusTextView.context)
            itemView.setTextColor(
                if (item.isSelected) getColor(R.color.ecp_common_primary_6)
                else getColor(R.color.ecp_common_text_1)
            )
            itemView.textSize = R.dimen.size_16_sp.getDimension()
            itemView.text = item.text
            itemView.gravity = Gravity.CENTER_VERTICAL
            val icon = item.icon
            // Spacing is added only for entries that carry an icon. The icon sits to the left of
            // the text.
            if (icon != null) {
                itemView.compoundDrawablePadding = 8f.dp.toInt()
                itemView.setCompoundDrawables(icon, null, null, null)
            }
            itemView.setPadding(16f.dp.toInt(), 14f.dp.toInt(), 16f.dp.toInt(), 14f.dp.toInt())
            container?.addView(itemView)
            // The filter action runs first and the popup is dismissed after it.
            itemView.setThrottleClickListener {
                item.listener.invoke()
                popupWindow.dismiss()
            }
        }
        // These properties are set again after construction: no platform animation style,
        // focusable, and wrap-content size.
        popupWindow.animationStyle = 0
        popupWindow.isFocusable = true
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        LogDelegator.i("UiExtension", "showPopupWindow2: ${shadowLayout?.layoutParams}")
        // Anchored under tvStatus and aligned to its end edge, shifted up by yOffset.
        popupWindow.showAsDropDown(statusTextView, 0, yOffset, Gravity.END)
        // The margin is applied after showing. The log lines before and after record the layout
        // params so the two can be compared.
        shadowLayout?.setMarginEnd(8f.dp.toInt())
        LogDelegator.i("UiExtension", "showPopupWindow3: ${shadowLayout?.layoutParams}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Takes a snapshot of the state. classId is null when classInfo or its iD is missing, and
        // it is passed to onCreate as is.
        val state = withState(classManagementDetailViewModel) { it }
        val classId = state.classInfo?.iD?.toString()
        classManagementDetailViewModel.onCreate(classId)
        // Subscriptions are set up before init, so the views are already bound when
        // fetchClassManagementDetail runs.
        initSubscribe()
        initView()
        init()
    }

    /**
     * If the fragment has no activity, the let returns null and the app bar's behavior is set to
     * null.
     */
    private fun init() {
        (view?.appBar?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior =
            activity?.let { AppBarLayoutScrollBehavior(it, null) }
        view?.appBar?.setLiftOnScroll(true)
        view?.appBar?.addOnOffsetChangedListener(offsetChangedListener)
        // Paired with unregisterMessageReceiver in onDestroyView.
        WsChannelDelegator.registerMessageReceiver(wsChannelMessageReceiver)
        fetchClassManagementDetail()
    }

    private fun initSubscribe() {
        classManagementDetailViewModel.onEach(ClassManagementDetailState::classInfo, uniqueOnly()) { collectClassInfo(it) }
        classManagementDetailViewModel.onEach(ClassManagementDetailState::classGroup, uniqueOnly()) { collectClassGroup(it) }

        // Either flag shows the error view. A null flag counts as false because of the == true
        // checks.
        classManagementDetailViewModel.onEach(
            ClassManagementDetailState::errorSetNeedsLayout,
            ClassManagementDetailState::integrityError,
            uniqueOnly()
        ) { setNeedsLayout, integrityError ->
            view?.errorView?.isVisible = setNeedsLayout == true || integrityError == true
        }

        // Both isRefresh and isRefreshing end the pull-to-refresh animation once they reach
        // LOADED.
        classManagementDetailViewModel.onEach(
            ClassManagementDetailState::isRefresh,
            uniqueOnly()
        ) {
            if (it == ClassManagementViewStatus.LOADED) {
                view?.refreshLayout?.finishRefresh()
            }
        }

        classManagementDetailViewModel.onEach(
            ClassManagementDetailState::summary,
            uniqueOnly()
        ) {
            // floatButton visibility is also written by the isAtBottom subscription, which keeps
            // it hidden for archived classes.
            view?.floatButton?.isVisible = !it.isArchivedClass
        }

        classManagementDetailViewModel.onEach(
            ClassManagementDetailState::isRefreshing,
            uniqueOnly()
        ) {
            if (it == ClassManagementViewStatus.LOADED) {
                view?.refreshLayout?.finishRefresh()
            }
        }

        classManagementDetailViewModel.onEach(
            ClassManagementDetailState::errorSetNeedsLayout,
            uniqueOnly()
        ) {

        }

        // The pair's first value shows or hides tvStatus and ivStatus together. When it is false
        // the label text is left unchanged.
        classManagementDetailViewModel.onEach(ClassManagementDetailState::statusView, uniqueOnly()) { rule ->
            view?.tvStatus?.isVisible = rule.first
            view?.ivStatus?.isVisible = rule.first
            if (!rule.first) {
                return@onEach
            }
            view?.tvStatus?.apply {
                // These labels are the same strings the popup compares against. For example,
                // COMPLETED writes the "confirmed" label, which then marks that entry as selected
                // in onClickSetting. A status value not listed here clears the text.
                text = when (rule.second) {
                    CourseStatus.ALL.value -> {
                        getResString(R.string.ecp_class_management_impl_class_detail_status_all)
                    }
                    CourseStatus.UPCOMING.value -> {
                        getResString(R.string.ecp_class_management_impl_class_detail_status_in_progress)
                    }
                    CourseStatus.COMPLETED.value -> {
                        getResString(R.string.ecp_class_management_impl_class_detail_status_confirmed)
                    }
                    CourseStatus.PENDING_TEACHER_CONFIRMATION.value -> {
                        getResString(R.string.ecp_class_management_impl_class_detail_status_pending)
                    }
                    else -> ""
                }
            }
        }

        // A separate handler object, rather than a lambda, writes the text for taskRecordStatus.
        classManagementDetailViewModel.onEach(ClassManagementDetailState::taskRecordStatus, uniqueOnly(), TaskRecordStatusTextUpdater(this))

        classManagementDetailViewModel.onEach(ClassManagementDetailState::hasGroupAuthority, uniqueOnly()) { authority ->
            view?.groupClickView?.isVisible = authority
        }

        // The button is hidden at the bottom or for archived classes. The archived flag is read
        // from state at the moment isAtBottom changes.
        classManagementDetailViewModel.onEach(ClassManagementDetailState::isAtBottom, uniqueOnly()) { bottom ->
            view?.floatButton?.isVisible = !bottom && !withState(classManagementDetailViewModel) { it.summary.isArchivedClass }
        }

        // The task lists: a page (and its tab) for each.
        classManagementDetailViewModel.onEach(ClassManagementDetailState::listData, uniqueOnly()) { handleListData(it) }
    }

    fun fetchClassManagementDetail() {
        runSafely(
            { e ->
                LogDelegator.i(
                    "ClassManagementDetailFragment",
                    "${this@ClassManagementDetailFragment}.fetchClassManagementDetail 289:"
                )
                e.printStackTrace()
            },
            {}
        )
        // Asks for the class detail and the student list. The results come back through the state
        // subscriptions.
        classManagementDetailViewModel.getClassDetailInfo()
        classManagementDetailViewModel.getClassStudentList()
    }

    /**
     * Left empty because the views are updated only through the onEach subscriptions.
     */
    override fun invalidate() {

    }

    /**
     * Width and height both become the screen width, so the image is square (1080×1080 on a 1080
     * px screen). The size is set only for FrameLayout params, but the minimum size is always set.
     */
    fun adjustImageToScreen(imageView: ImageView) {
        (imageView.layoutParams as? FrameLayout.LayoutParams)?.width =
            ScreenUtils.getScreenWidth(imageView.context)
        (imageView.layoutParams as? FrameLayout.LayoutParams)?.height =
            ScreenUtils.getScreenWidth(imageView.context)
        imageView.minimumHeight = ScreenUtils.getScreenWidth(imageView.context)
        imageView.minimumWidth = ScreenUtils.getScreenWidth(imageView.context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops WebSocket messages from reaching a fragment whose view is gone.
        WsChannelDelegator.unregisterMessageReceiver(wsChannelMessageReceiver)
        tabMediator?.detach()
        view?.appBar?.removeOnOffsetChangedListener(offsetChangedListener)
    }

    private fun initView() {
        applyStatusBarPadding(activity, view?.toolbar)

        // The back handler and the parallax listener use this weak reference instead of capturing
        // the fragment.
        val fragment = WeakReference(this@ClassManagementDetailFragment)

        view?.ivBack?.setDebounceListener {
            fragment.get()?.activity?.onBackPressed()
        }
        view?.ivSetting?.setDebounceListener {
            requireActivity().toClassSetting()
        }
        view?.errorView?.setOnTouchListener(ConsumeTouchListener.INSTANCE)
        // Fully expands the app bar, bringing the header back into view.
        view?.floatButton?.setDebounceListener {
            view?.appBar?.setExpanded(true)
        }
        view?.ivBackground?.let {
            adjustImageToScreen(it)
        }
        view?.ivBackground2?.let {
            adjustImageToScreen(it)
        }

        // Pull-to-refresh springs back with an elastic-out factor of 4 and a duration of 407.
        view?.refreshLayout?.setReboundInterpolator(
            ElasticOutInterpolator(4F)
        )
        view?.refreshLayout?.setReboundDuration(
            407
        )

        // Push the refresh layout below the status bar.
        view?.refreshLayout?.let { layout ->
            val topMargin = (layout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            // Adds the status bar height to any margin already set. For example, a margin of 0 and
            // a status bar of 72 px give 72.
            val newTopMargin = DisplayHelper.getStatusBarHeight(layout.context) + topMargin
            (layout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = newTopMargin
        }
        view?.refreshLayout?.setOnRefreshListener(ClassDetailRefreshListener(this))

        view?.refreshHeader?.headerPadding = 0
        // Moves the background as the refresh header is dragged. It gets the weak reference, not
        // the fragment.
        view?.refreshHeader?.onRefreshMoveListener = BackgroundParallaxListener(fragment)

        setCoordinatorLayout()
    }

    /**
     * Sets the header's click handlers and gives the ViewPager a ScrollingViewBehavior, so it lays
     * out below the app bar and scrolls with it.
     */
    private fun setCoordinatorLayout() {
        view?.memberClickView?.setDebounceListener {
            // A null member map means nothing happens. navigate returns Unit, so the fallback
            // MemberClickListener runs only when no nav controller is found.
            classManagementDetailViewModel.getClassMemberListMap()?.let { jsonStrData ->
                findNavControllerSafely()?.navigate(
                    ClassManagementDetailFragmentDirections.actionClassDetailFragmentToClassMemberListFragment(jsonStrData)
                ) ?: MemberClickListener(this)(it)
            }
        }
        // A long press on the class id starts the copy handler.
        view?.tvId?.setOnLongClickListener(ClassIdCopyLongClickListener(this@ClassManagementDetailFragment))
        view?.groupClickView?.setDebounceListener(GroupClickListener(this))
        // The status text and its icon have separate click actions.
        view?.tvStatus?.setDebounceListener(StatusTextClickAction(this))
        view?.ivStatus?.setDebounceListener(StatusIconClickAction(this))
        (view?.viewPager?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior =
            AppBarLayout.ScrollingViewBehavior()
    }

}
