/*
 * Shows one page of a class's task list inside a parent class-detail fragment and lets the user
 * pin or unpin tasks. State flows from two view models: the sub view model owns this page's pinned
 * list, task list, counts and requests, and the parent detail view model supplies class info,
 * filter status, receiver counts and refresh requests. The onEach subscriptions in initViewModel
 * react to those changes by fetching tasks or rebuilding the Epoxy models. The controller built
 * here renders pinned rows first and then the remaining tasks, or a loading row until the list
 * arrives. A per-row popup sends pin and unpin requests back to the sub view model.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.UiUtils
import app.classmanagement.TaskNoticeListener
import app.classmanagement.state.ClassManagementDetailState
import app.classmanagement.state.ClassManagementDetailSubState
import app.classmanagement.model.ClassManagementItemProps as ClassItemProps
import app.animation.runSafely
import app.ui.base.BaseContentFragment
import app.ui.model.LoadMoreViewModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.MavericksEpoxyController
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ClassManagementDetailSubViewModel
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ClassManagementDetailViewModel
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.list.ClassManagementEpoxyController
import com.zalvolia.android.ecp.classmanagement.impl.observer.TaskNoticeMessageObservable
import com.zalvolia.android.ecp.classmanagement.impl.utils.SpringPopupWindow
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.TaskRecordStat
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.extension.getDimension
import com.zalvolia.android.ecp.ui.extension.getDrawable
import com.zalvolia.android.ecp.ui.modelview.LoadMoreView
import com.zalvolia.android.ecp.ui.shadow.ShadowLayout
import com.zalvolia.android.ecp.ui.getScale
import java.lang.ref.WeakReference

/**
 * Subclasses supply the sub view model, the model for each row and the id lookups; everything else
 * on the page is shared through this base class.
 */
abstract class ClassManagementDetailSubFragment<A : Any, B : Any, C : Any, D : Any, T : Any> :
    BaseContentFragment(R.layout.ecp_class_management_impl_class_management_detail_sub_fragment) {

    /**
     * Added to the process-wide TaskNoticeMessageObservable in initObservable and removed again in
     * onDestroyView, so its lifetime matches the fragment's view.
     */
    val taskNoticeListener: app.classmanagement.notice.TaskNoticeListener = TaskNoticeListener(this)

    /**
     * Resolved from the parent fragment, so every sub page of the same detail reads and subscribes
     * to one shared detail state.
     */
    val classManagementDetailViewModel: ClassManagementDetailViewModel by parentFragmentViewModel()

    /**
     * True only between onResume and onPause.
     */
    var resumed = false

    abstract fun getSubViewModel(): ClassManagementDetailSubViewModel<A, B, C, D, T>

    fun fetchClassManagementTask(
        isRefresh: Boolean = true,
        isManual: Boolean = false,
        isShowRefreshing: Boolean? = true
    ) {
        // The state is read before the fetch starts, so the log below records the state the
        // request begins from.
        val state = withState(getSubViewModel(), FetchTaskStateIdentity)
        // Only the logging runs inside runSafely with FetchTaskErrorHandler; the fetch call that
        // follows sits outside that block.
        runSafely(FetchTaskErrorHandler(this, state), {
            LogDelegator.i(
                "ClassManagementDetailSubFragment",
                "fetchClassManagementTask: $this ${UiUtils.toJsonSafe(state)}"
            )
        })
        getSubViewModel()
            .fetchClassManagementTask(isRefresh, isManual, isShowRefreshing)
    }

    abstract fun buildItem(
        controller: EpoxyController,
        i: Int,
        taskItem: T?,
        classInfo: ManagementClass?,
        isTop: Boolean,
        statText: String
    )

    /**
     * Looks up the task's counts by its id and formats them as confirmed over actual receivers.
     * For example, a stat with 3 confirmed of 20 gives "3/20". A missing map, a missing entry or
     * an id that resolves to null all give "0/0".
     */
    fun getConfirmStatText(receiverCountMap: Map<Long, TaskRecordStat>?, taskItem: T): String {
        // toTaskId is called with raiseException false here, so an item whose id can't be read
        // only falls back to "0/0".
        with(receiverCountMap?.get(taskItem?.let { toTaskId(it, false) })) {
            var confirmStat = "0/0"
            if (this != null) {
                confirmStat = "${confirmCount}/${actualReceiverCount}"
            }
            return confirmStat
        }
    }

    private fun buildClassList(
        controller: EpoxyController,
        state: ClassManagementDetailSubState<A, B, C, D, T>
    ) {
        // Pinned tasks come first and are built with isTop true, in their own order, each with its
        // own index.
        state.topTaskList?.let {
            it.forEachIndexed { index, component1 ->
                buildItem(
                    controller,
                    index,
                    component1,
                    state.classInfo,
                    true,
                    getConfirmStatText(state.receiverCountMap, component1)
                )
            }
        }

        // The index passed for unpinned rows is the position in taskList, so rows skipped below
        // leave gaps in it.
        state.taskList?.let {
            it.forEachIndexed { index, component2 ->
                // 过滤掉置顶的列表
                val topCheckFind = state.topTaskList?.find { its ->
                    its?.let { item -> toTaskId(item, true) } == component2?.let { item -> toTaskId(item, true) }
                }
                // A task is skipped when some pinned task has the same id. Ids are read with
                // raiseException true, and a null id on both sides also counts as a match.
                if (topCheckFind == null) {
                    buildItem(
                        controller,
                        index,
                        component2,
                        state.classInfo,
                        false,
                        getConfirmStatText(state.receiverCountMap, component2)
                    )
                } else {
                    LogDelegator
                        .i(
                            "ClassManagementDetailSubFragment",
                            "buildClassList: $controller ${component2?.let { item -> UiUtils.toJsonSafe(item) }}"
                        )
                }
            }
        }
    }

    private fun addLoadingItem(controller: EpoxyController) {
        val loading = LoadMoreViewModel().apply {
            // This fixed id is what adapterDataObserver compares against to recognise the loading
            // row at position 0.
            idFromLong(R.id.ecp_common_ui_loading_item.toLong())
            // 仅设置一个空文本以显示loading
            setLoadMoreListener(LoadMoreView.LoadMoreState(1, " "))
        }
        controller.add(loading)
    }

    override fun createEpoxyController(): MavericksEpoxyController {
        val model = getSubViewModel()
        // The build lambda keeps only weak references, so a controller that outlives the fragment
        // or view model holds neither and simply builds nothing once they are gone.
        val fragmentReference = WeakReference(this)
        val viewModelReference = WeakReference(model)
        val controller = ClassManagementEpoxyController {
            val fragment = fragmentReference.get() ?: return@ClassManagementEpoxyController
            val viewModel = viewModelReference.get() ?: return@ClassManagementEpoxyController
            withState(viewModel) { state ->
                fragment.buildClassList(this, state)
                // A null taskList means the first load has not finished, so a loading row is
                // appended after any pinned rows.
                if (state.taskList == null) {
                    fragment.addLoadingItem(this)
                }
            }
        }
        LogDelegator
            .i("ClassManagementDetailSubFragment", "epoxyController: $this $controller")
        return controller
    }

    /**
     * The raiseException flag selects strict or lenient lookup. Confirm-count lookups pass false,
     * and the pinned-duplicate check passes true.
     */
    abstract fun toTaskId(taskItem: T?, raiseException: Boolean): Long?

    abstract fun getIdsFromB(b: B?, raiseException: Boolean): List<Long?>?

    abstract fun getIdsFromA(a: A?, raiseException: Boolean): List<Long?>?

    fun checkTaskValid(taskItem: T?, b: Boolean) {
        // The flag b is the row's current pinned state: a pinned row is unpinned directly, and an
        // unpinned row goes through topTaskRecord and its limit check.
        if (b) getSubViewModel().unTopTaskRecord(taskItem) else topTaskRecord(taskItem)
    }

    /** Pins the item unless the list already has as many pinned as it may. */
    fun topTaskRecord(taskRecord: T?) = withState(getSubViewModel(), TopTaskRecordHandler(this, taskRecord))

    override fun onDestroyView() {
        super.onDestroyView()
        LogDelegator.i("ClassManagementDetailSubFragment", "onDestroyView: $this")
        // This undoes the registration from initObservable, so notices no longer reach a fragment
        // whose view is gone.
        TaskNoticeMessageObservable.instance.listeners.remove(taskNoticeListener)
        view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.let {
            // The observer is unregistered and the tracker detached while the adapter is still
            // set. The adapter is then cleared by hand, because initView turned off its removal on
            // detach.
            it.adapter?.unregisterAdapterDataObserver(adapterDataObserver)
            epoxyVisibilityTracker.detach(it)
            it.adapter = null
        }
    }

    override fun onPause() {
        super.onPause()
        LogDelegator.i("ClassManagementDetailSubFragment", "onPause: $this")
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        LogDelegator.i("ClassManagementDetailSubFragment", "onResume: $this")
        resumed = true
    }

    /**
     * Left empty because the onEach subscriptions in initViewModel request model builds
     * themselves.
     */
    override fun invalidate() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscriptions are set up first, then the RecyclerView is wired to the controller,
        // and the notice listener is registered last.
        initViewModel()
        initView()
        initObservable()
    }

    private fun initViewModel() {
        // Results of pin and unpin requests are handled once each, since uniqueOnly skips values
        // that have already been delivered.
        getSubViewModel().onEach(ClassManagementDetailSubState<A, B, C, D, T>::unTopTaskRecordReq, uniqueOnly()) { handleUnTopTaskRecordReq(it) }

        getSubViewModel().onEach(ClassManagementDetailSubState<A, B, C, D, T>::topTaskRecordReq, uniqueOnly()) { handleTopTaskRecordReq(it) }

        // The current state is snapshotted so onCreate receives the class id, task type and status
        // as strings; any missing value passes as null.
        val state = withState(getSubViewModel()) { it }
        getSubViewModel().onCreate(
            state.classInfo?.iD?.toString(),
            state.taskType?.toString(),
            state.taskRecordStatus?.toString()
        )

        // The page lists the tasks of the class the detail shows, once it is known.
        classManagementDetailViewModel.onEach(
            ClassManagementDetailState::classInfo,
            uniqueOnly()
        ) { classInfo ->
            classInfo?.let { handleClassInfo(it) }
        }

        // The count of records that arrived since the list loaded shows on its button.
        getSubViewModel().onEach(ClassManagementDetailSubState<A, B, C, D, T>::latestTaskRecordCount, uniqueOnly()) {
            handleLatestTaskRecordCount(it)
        }

        // The detail's status filter, and the receivers' counts of the tasks it loads.
        classManagementDetailViewModel.onEach(ClassManagementDetailState::taskRecordStatus, uniqueOnly()) { handleTaskRecordStatus(it) }
        classManagementDetailViewModel.onEach(ClassManagementDetailState::receiverCountMap, uniqueOnly()) { it?.let { handleReceiverCountMap(it) } }
        // The subscriber objects are cast to the suspend function types onEach expects; the
        // generic types can't be checked at runtime, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        getSubViewModel().onEach(ClassManagementDetailSubState<A, B, C, D, T>::classManagementTaskReq, uniqueOnly(),
            ClassManagementTaskReqSubscriber(this, null) as suspend (Async<ClassManagementDetailSubState.ClassManagementTaskResp<A, B>>) -> Unit)
        // The detail's changes rebuild the list (its class, its receivers' counts).
        @Suppress("UNCHECKED_CAST")
        classManagementDetailViewModel.onEach(action = ClassInfoLogSubscriber(this, null) as suspend (ClassManagementDetailState) -> Unit)

        getSubViewModel().onEach(
            ClassManagementDetailSubState<A, B, C, D, T>::classInfo,
            uniqueOnly()
        ) {
            // Once the sub state knows its class, tasks are fetched as a manual load and the list
            // is rebuilt, even if the class became null.
            if (it != null) fetchClassManagementTask(isManual = true)
            epoxyController?.requestModelBuild()
        }

        // Logs every distinct sub state.
        getSubViewModel().onEach(uniqueOnly()) {
            LogDelegator.i("ClassManagementDetailSubFragment", "state changed: $it")
        }

        // The controller's build reads topTaskList, taskList and receiverCountMap, so a change to
        // any of the three requests a rebuild.
        getSubViewModel().onEach(
            ClassManagementDetailSubState<A, B, C, D, T>::topTaskList,
            uniqueOnly()
        ) {
            epoxyController?.requestModelBuild()
        }

        getSubViewModel().onEach(
            ClassManagementDetailSubState<A, B, C, D, T>::taskList,
            uniqueOnly()
        ) {
            epoxyController?.requestModelBuild()
        }

        getSubViewModel().onEach(
            ClassManagementDetailSubState<A, B, C, D, T>::receiverCountMap,
            uniqueOnly()
        ) {
            epoxyController?.requestModelBuild()
        }

        // A filter change reloads with the progress bar shown.
        getSubViewModel().onEach(
            ClassManagementDetailSubState<A, B, C, D, T>::taskRecordStatus,
            uniqueOnly()
        ) {
            // isShowRefreshing keeps its default of true here.
            fetchClassManagementTask(isManual = true)
        }

        // The detail's pull to refresh names the page to reload.
        classManagementDetailViewModel.onEach(
            ClassManagementDetailState::needRefreshFragmentTaskId,
            uniqueOnly()
        ) {
            handleNeedRefreshTaskId(it)
        }
    }

    private fun initObservable() {
        // 注册任务通知监听
        TaskNoticeMessageObservable.instance.listeners.add(taskNoticeListener)
    }

    val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            LogDelegator
                .i(
                    "ClassManagementDetailSubFragment",
                    "onItemRangeInserted: $positionStart $itemCount"
                )
            // An insert at position 0 scrolls to the top only when the first row is the loading
            // row. That happens when there are no pinned rows and taskList is null, which keeps
            // the loading indicator in view.
            if (positionStart == 0) {
                if (view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.adapter?.getItemId(
                        0
                    ) == R.id.ecp_common_ui_loading_item.toLong()
                ) {
                    view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.scrollToPosition(
                        0
                    )
                }
            }
        }
    }

    private fun initView() {
        view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.let {
            // setController installs the Epoxy adapter, which must exist before the observer is
            // registered on it further down.
            epoxyController?.let(it::setController)
            // Keeping the adapter when detached means onDestroyView must clear it itself.
            it.setRemoveAdapterWhenDetachedFromWindow(false)
            activity?.let { activity -> LinearLayoutManager(activity) }
                ?.let(it::setLayoutManager)
            epoxyVisibilityTracker.attach(it)
            it.adapter?.registerAdapterDataObserver(adapterDataObserver)
        }
        (epoxyController as? ClassManagementEpoxyController)?.let { controller ->
            LogDelegator
                .i("ClassManagementDetailSubFragment", "initView enablePreLoad: $controller")
            // Preloading is enabled only when the controller is a ClassManagementEpoxyController,
            // and reaching the end then triggers a fetch through FetchTaskOnRefreshAction.
            controller.enablePreLoad(PreLoadEnabledLambda(this, controller))
            controller.onLoadMoreListener = FetchTaskOnRefreshAction(this)
        }
        view?.findViewById<AppCompatTextView>(R.id.refreshTips)?.let {
            // The refresh tip button resets the count of new records through a debounced click.
            UiUtils.setDebouncedClick(it, onClick = ResetTaskRecordCountAction(this))
        }
    }

    internal fun startLoading() {
        (activity as? BaseActivity)?.startLoading()
    }

    internal fun stopLoading() {
        (activity as? BaseActivity)?.stopLoading()
    }

    // dp 转 px
    private fun dpToPx(value: Float): Int {
        val scale = getScale()
        // Multiplies density, value and scale, then adds 0.5 and truncates. With density 2 and
        // scale 1, 16dp gives 32.5, which becomes 32. A negative input such as -4 gives -7.5,
        // which truncates toward zero to -7.
        return (AppConfigDelegate.context.resources.displayMetrics.density * value * scale + 0.5f).toInt()
    }

    fun showMorePopupWindow(v: View?, itemId: T?, isTop: Boolean) {
        val self = WeakReference(this)
        // Without an anchor view nothing is shown, and the weak reference above goes unused.
        v ?: return
        // A pinned row offers unpin and an unpinned row offers pin, with a matching text and icon.
        val content: String = if (isTop) {
            com.zalvolia.android.ecp.ui.extension.getString(R.string.ecp_class_management_impl_class_detail_sub_un_top)
        } else {
            com.zalvolia.android.ecp.ui.extension.getString(R.string.ecp_class_management_impl_class_detail_sub_top)
        }
        val icon: Drawable = if (isTop) {
            getDrawable(R.drawable.ecp_class_management_impl_ic_class_detail_sub_click_un_top)
        } else {
            getDrawable(R.drawable.ecp_class_management_impl_ic_class_detail_sub_click_top)
        }
        // setCompoundDrawables draws using the drawable's existing bounds, so they are set here to
        // 16dp square.
        icon.setBounds(0, 0, dpToPx(16f), dpToPx(16f))
        // 置顶 取消置顶列表
        val browserList = listOf(
            ClassItemProps(content, icon = icon, listener = {
                self.get()?.checkTaskValid(itemId, isTop)
            }),
        )

        // Shifts the popup up by 4dp against the anchor.
        val yOff = dpToPx(-4f)
        val popupView = LayoutInflater.from(v.context)
            .inflate(R.layout.ecp_class_management_impl_popup_window, null, false)
        // If the inflated root is not a ShadowLayout, the window gets a null content view and no
        // entries are added.
        val layout = popupView as? ShadowLayout
        val window = SpringPopupWindow(
            layout,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true,
            null
        )
        val container = layout?.findViewById<LinearLayout>(R.id.container)
        for (item in browserList) {
            val textView = TextView(v.context)
            textView.setTextColor(
                if (item.isSelected) getColor(R.color.ecp_common_primary_6)
                else getColor(R.color.ecp_common_text_1)
            )
            textView.textSize = getDimension(R.dimen.size_16_sp)
            textView.text = item.text
            textView.gravity = Gravity.CENTER_VERTICAL
            val itemIcon = item.icon
            if (itemIcon != null) {
                textView.compoundDrawablePadding = dpToPx(8f)
                textView.setCompoundDrawables(itemIcon, null, null, null)
            }
            textView.setPadding(dpToPx(16f), dpToPx(14f), dpToPx(16f), dpToPx(14f))
            container?.addView(textView)
            // The item's action runs first, then the popup closes; the debounce guards against
            // repeated taps.
            UiUtils.setDebouncedClick(textView) {
                item.listener()
                window.dismiss()
            }
        }
        window.animationStyle = 0
        window.isFocusable = true
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.width = ViewGroup.LayoutParams.WRAP_CONTENT
        LogDelegator.i("UiExtension", "showPopupWindow2: ${layout?.layoutParams}")
        // Anchors below the view, aligned to its end edge.
        window.showAsDropDown(v, 0, yOff, Gravity.END)
        // The shadow radius is applied only after the window is shown.
        layout?.shadowConfig?.setShadowRadius(8)?.commit()
        LogDelegator.i("UiExtension", "showPopupWindow3: ${layout?.layoutParams}")
    }
}
