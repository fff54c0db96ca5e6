/*
 * Abstract Android fragment that shows a searchable list of class members with a delete mode,
 * drawn by Epoxy from a Mavericks view model. Subclasses supply the view model, the list models,
 * the empty message and the delete handlers; this class wires the views, subscriptions and page
 * states. onViewCreated runs initSubscribe, then initView, then refreshData. State changes toggle
 * the delete bar, search icon and loading overlay, and request a model rebuild. Each build picks
 * an empty, loading, error or data page from listStatus. Callbacks hold weak references, so stored
 * listeners do not keep the fragment or view model alive.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.OnModelClickListener
import com.zalvolia.android.ecp.ui.widget.CommonEmptyView
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.DeliveryMode
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.ExMavericksBaseFragment
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.MavericksEpoxyController
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ClassManagementSelectedViewModel
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.list.ClassManagementEpoxyController
import com.zalvolia.android.ecp.ui.extension.getDrawable
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.toast.CenterToast
import app.classmanagement.ClassNameFocusListener
import app.classmanagement.ErrorViewCallback
import app.classmanagement.SelectedMembersEpoxyCallback
import app.classmanagement.state.ClassMemberState
import app.ui.base.BaseContentFragment
import app.epoxy.CommonEmptyViewModel
import app.animation.applyStatusBarPadding
import app.animation.setDebouncedClick as setDebouncedClickDefault
import app.animation.setVisibleOrGone
import app.ui.model.LoadingViewModel
import java.lang.ref.WeakReference
import kotlin.reflect.KProperty1

/**
 * S must be a ClassMemberState over A, B and K; K is the key type of the delete selection set.
 * Every view lookup below is null-safe, so a layout without one of the ids just skips that view's
 * behaviour.
 */
abstract class ClassManagementSelectedFragment<A: Any, B: Any, K:  Any, S: ClassMemberState<A, B, K>>(contentLayoutId: Int = R.layout.ecp_class_management_impl_class_management_selected_fragment) : BaseContentFragment(contentLayoutId) {

    /**
     * Called again for every subscription, click and search change, and captured by the
     * controller, so returning different instances would split state across them.
     */
    abstract fun getViewModel(): ClassManagementSelectedViewModel<A, B, K, S>

    /**
     * 删除请求状态
     */
    abstract fun onDeleteState(deleteRequest: Async<B>)

    /**
     * Receives each distinct deleteSelection value, which may be null.
     */
    abstract fun onNeedDeleteList(needDelete: Set<K>?)

    abstract fun reloadData(): Unit

    abstract fun resetState(): Unit

    abstract fun getEmptyMessageRes(): Int

    /**
     * Returns whether any list model was added; false makes buildClassListOrEmpty add the
     * search-no-data empty page instead.
     */
    abstract fun buildClassList(controller: EpoxyController, state: ClassMemberState<A, B, K>, fragment: ClassManagementSelectedFragment<A, B, K, S>): Boolean

    open fun onSettingClick() {}

    /**
     * When the proxy reports the call as supported, its result replaces the controller built
     * below.
     */
    override fun createEpoxyController(): MavericksEpoxyController {
        val result = PatchProxy.proxy(arrayOf(), this, null, false, 4171)
        if (result.isSupported) {
            return result.result as MavericksEpoxyController
        }
        val viewModel = getViewModel()
        val weakFragment = WeakReference<ExMavericksBaseFragment>(this)
        val weakViewModel = WeakReference(viewModel)

        val controller = ClassManagementEpoxyController {
            // If the fragment is gone, its view destroyed or it is being removed, the build
            // returns without adding models, so that build produces an empty list.
            val fragment = weakFragment.get() ?: return@ClassManagementEpoxyController
            if (fragment.view == null || fragment.isRemoving) return@ClassManagementEpoxyController
            val model = weakViewModel.get() ?: return@ClassManagementEpoxyController
            // Takes a synchronous snapshot of the current state for this one build.
            val state = withState(model) { it }
            val fragmentRef = WeakReference(fragment)
            @Suppress("UNCHECKED_CAST")
            val selectedFragment = fragment as? ClassManagementSelectedFragment<A, B, K, S> ?: return@ClassManagementEpoxyController
            LogDelegator.i(TAG, "$selectedFragment.epoxyController: 330 $state")

            // listStatus: 0 empty, 3 loading, 6 load error, otherwise data
            when (state.listStatus) {
                // Status 0 shows the subclass's own empty message, unlike the search-no-data page
                // used when a loaded list builds nothing.
                0 -> {
                    selectedFragment.addEmptyState(this, selectedFragment.getEmptyMessageRes(), R.drawable.ecp_common_ui_ic_no_task)
                }

                3 -> {
                    add(LoadingViewModel().apply { id(R.id.ecp_common_ui_loading_item) })
                }

                // Retry goes through a second weak reference, because the listener is stored in
                // the model and would otherwise keep the fragment alive.
                6 -> {
                    val refresh: () -> Unit = {
                        (fragmentRef.get() as? ClassManagementSelectedFragment<*, *, *, *>)?.reloadData()
                    }
                    selectedFragment.addErrorPage(this, refresh)
                }

                else -> {
                    selectedFragment.buildClassListOrEmpty(this, state, selectedFragment)
                }
            }
        }
        // Attached once per controller, after the build lambda is set.
        controller.addModelBuildListener(SelectedMembersEpoxyCallback(this))
        return controller
    }

    /**
     * The id is fixed, so Epoxy sees consecutive empty pages as one model and only updates its
     * text and image.
     */
    fun addEmptyState(controller:EpoxyController, textRes: Int, imageRes:Int){
        if (PatchProxy.proxy(arrayOf(controller,textRes,imageRes), this, null, false, 4160).isSupported) {
            return
        }
        controller.add(CommonEmptyViewModel().apply {
            id(R.id.ecp_common_ui_empty_page.toLong())
            setEmptyText(textRes)
            setEmptyImage(imageRes)
        })

    }

    /**
     * Uses an id different from the empty page, so switching between empty and error pages
     * replaces the model instead of updating it.
     */
    private fun addErrorPage(controller: EpoxyController, refresh: () -> Unit) {
        if (PatchProxy.proxy(arrayOf(controller, refresh), this, null, false, 4165).isSupported) {
            return
        }
        controller.add(CommonEmptyViewModel().apply {
            id(R.id.ecp_common_ui_error_page.toLong())
            setEmptyText(R.string.ui_empty_net_error)
            setEmptyImage(R.drawable.ecp_common_ui_ic_load_fail)
            // ErrorViewCallback is cast unchecked to the listener type that setRetryListener
            // expects.
            @Suppress("UNCHECKED_CAST")
            setRetryListener(ErrorViewCallback(refresh) as OnModelClickListener<CommonEmptyViewModel, CommonEmptyView>)
        })
    }

    /**
     * Example: data has loaded but the search key matches nothing, buildClassList returns false,
     * and the search-no-data page is shown.
     */
    private fun buildClassListOrEmpty(controller: EpoxyController, state: ClassMemberState<A, B, K>, fragment: ClassManagementSelectedFragment<A, B, K, S>) {
        if (PatchProxy.proxy(arrayOf(controller, state, fragment), this, null, false, 4156).isSupported) {
            return
        }
        LogDelegator.i(TAG, "buildClassList: ${state.allList}")
        if (!buildClassList(controller, state, fragment)) {
            addEmptyState(controller, R.string.ecp_class_management_impl_class_group_search_no_data, R.drawable.ecp_common_ui_ic_no_task)
        }
    }

    /**
     * Does nothing if the host activity is not a BaseActivity.
     */
    private fun showLoading() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 4164).isSupported) {
            return
        }
        (activity as? BaseActivity)?.startLoading()
    }

    private fun hideLoading() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 4154).isSupported) {
            return
        }
        (activity as? BaseActivity)?.stopLoading()
    }

    /**
     * Called once from onViewCreated after subscriptions and views are set up; the default just
     * delegates to reloadData.
     */
    open fun refreshData() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 4159).isSupported) {
            return
        }
        reloadData()
    }

    /**
     * Only afterTextChanged acts. It pushes the text to the view model as the search key, null if
     * the Editable is null. The other two callbacks only log.
     */
    class SearchTextWatcher(private val reference: WeakReference<out ClassManagementSelectedFragment<*, *, *, *>>) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (PatchProxy.proxy(arrayOf(s), this, null, false, 4148).isSupported) {
                return
            }
            LogDelegator.i(TAG, "afterTextChanged: $s")
            reference.get()?.run { getViewModel().setSearchKey(s?.toString()) }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            if (PatchProxy.proxy(arrayOf(s, start, count, after), this, null, false, 4146).isSupported) {
                return
            }
            LogDelegator.i(TAG, "beforeTextChanged: $s")
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (PatchProxy.proxy(arrayOf(s, start, before, count), this, null, false, 4147).isSupported) {
                return
            }
            LogDelegator.i(TAG, "onTextChanged: $s")
        }
    }

    open fun initSubscribe() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 4173).isSupported) {
            return
        }
        // Delete mode shows the cancel text and delete bar and hides the setting icon; leaving it
        // reverses all three.
        getViewModel().onEach(getViewModel().showDelete, uniqueOnly()) {
            LogDelegator.i(TAG, "showDelete 111: $it ")
            view?.findViewById<AppCompatTextView>(R.id.tvCancel)?.setVisibleOrGone(it)
            view?.findViewById<FrameLayout>(R.id.deleteBar)?.setVisibleOrGone(it)
            updateSettingVisibility(it)
        }

        getViewModel().onEach(getViewModel().deleteSelection, uniqueOnly()) {
            LogDelegator.i(TAG, "needDeleteCoreInfoList 111: $it ")
            this.onNeedDeleteList(it)
        }

        getViewModel().onEach(getViewModel().searchKey, uniqueOnly()) {
            LogDelegator.i(TAG, "searchKey 111: $it ")
            view?.findViewById<AppCompatImageView>(R.id.ivClear)?.setVisibleOrGone(!(it == null || it.isEmpty()))
            // A null or empty key gives the plain search icon and hides the clear button; any text
            // gives the searched icon.
            val drawableId = if(it == null || it.isEmpty()) R.drawable.ecp_class_management_impl_ic_class_group_search else R.drawable.ecp_class_management_impl_ic_class_group_searched
            val drawable = getDrawable(drawableId)
            // Sixteen dp scaled and rounded: density 3 and scale 1 give 3*16*1+0.5 = 48.5, so 48
            // px. setBounds is needed because setCompoundDrawables draws with the bounds as given.
            val dw = (AppConfigDelegate.getApplication().resources.displayMetrics.density * 16 * getScale() + 0.5f).toInt()
            val dh = (AppConfigDelegate.getApplication().resources.displayMetrics.density * 16 * getScale() + 0.5f).toInt()
            drawable.setBounds(0, 0, dw, dh)
            val tvSearch = view?.findViewById<AppCompatEditText>(R.id.tvSearch)
            tvSearch?.setCompoundDrawables(drawable, null, null, null)
        }

        // Calls this fragment's own onEach overload, not the view model's. Its default always
        // returns true, so the fallback subscription below runs only if an override returns false.
        val isOnlyOnEachDeleteDeq = onEach(getViewModel().deleteRequest, uniqueOnly()) { deleteRequest, forceLoading, dispatchState ->
            LogDelegator.i(TAG, "deleteReq 111: $deleteRequest $forceLoading")
            // Only Loading, or a forced flag, shows the overlay; any other Async state hides it.
            if (deleteRequest is Loading<*> || forceLoading) {
                showLoading()
            } else {
                hideLoading()
            }
            // The default overload always passes dispatchState as true and forceLoading as false.
            if (dispatchState) {
                this.onDeleteState(deleteRequest)
            }
        }
        if (!isOnlyOnEachDeleteDeq) {
            getViewModel().onEach(getViewModel().deleteRequest, uniqueOnly()) {
                this.onDeleteState(it)
            }
        }

        // Every distinct state triggers a rebuild, and this is what drives the controller.
        // invalidate is left empty because of it.
        getViewModel().onEach(uniqueOnly()) {
            LogDelegator.i(TAG, "ClassManagementGroupState 111: ${view?.findViewById<View>(R.id.recyclerView)} $it ")
            view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.requestModelBuild()
        }
    }

    /**
     * Wraps the view model subscription so overrides can add the forceLoading and dispatchState
     * flags. The returned value tells initSubscribe whether onDeleteState is already handled.
     */
    open fun onEach(
        property: KProperty1<S, Async<B>>,
        deliveryMode: DeliveryMode,
        action: suspend (Async<B>, Boolean, Boolean) -> Unit
    ): Boolean {
        val result = PatchProxy.proxy(arrayOf(property, deliveryMode, action), this, null, false, 4163)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val isOnlyOnEachDeleteDeq = true
        getViewModel().onEach(property, deliveryMode) {
            action(it, false, isOnlyOnEachDeleteDeq)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, null, false, 4162).isSupported) {
            return
        }
        // Subscriptions are set before the views and the data load, so the first state changes
        // from refreshData are not missed.
        super.onViewCreated(view, savedInstanceState)
        LogDelegator.i(TAG, "onCreate: $this")
        initSubscribe()
        initView()
        refreshData()
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 4167).isSupported) {
            return
        }
        super.onResume()
    }

    open fun initView() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 4153).isSupported) {
            return
        }
        applyStatusBarPadding(activity, view?.findViewById<View>(R.id.titleBar))
        // Click listeners reach the fragment only through this weak reference.
        val fragmentRef = WeakReference(this)
        view?.findViewById<AppCompatImageView>(R.id.ivBack)?.let {
            it.setDebouncedClickDefault {
                fragmentRef.get()?.run { activity?.onBackPressed() }
            }
        }

        view?.findViewById<AppCompatTextView>(R.id.tvCancel)?.let { textView ->
            textView.setDebouncedClickDefault {
                fragmentRef.get()?.run {
                    getViewModel().setShowDelete(false)
                }
            }
        }

        view?.findViewById<AppCompatImageView>(R.id.ivSetting)
            ?.setDebouncedClickDefault {
                onSettingClick()
            }

        view?.findViewById<AppCompatImageView>(R.id.ivClear)?.setDebouncedClickDefault {
            // Clearing the text goes through SearchTextWatcher, so the search key becomes empty
            // and the list is rebuilt.
            view?.findViewById<AppCompatEditText>(R.id.tvSearch)?.setText(null)
        }

        view?.findViewById<AppCompatEditText>(R.id.tvSearch)?.apply {
            addTextChangedListener(SearchTextWatcher(fragmentRef))
            // The cursor stays hidden until the field is clicked.
            isCursorVisible = false
            onFocusChangeListener = ClassNameFocusListener(this)
            setDebouncedClickDefault {
                (it as? EditText)?.isCursorVisible = true
            }
        }
        val recyclerView = view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)
        // Keeps the adapter when the recycler detaches; onDestroyView clears it explicitly
        // instead.
        recyclerView?.setRemoveAdapterWhenDetachedFromWindow(false)
        activity?.let {
            recyclerView?.layoutManager = LinearLayoutManager(it)
        }

        recyclerView?.let {
            // Visibility tracking is attached here and detached in onDestroyView.
            epoxyVisibilityTracker.attach(it)
        }

    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 4172).isSupported) {
            return
        }

        super.onDestroyView()
        LogDelegator.i(TAG, "onDestroy: $this")

        view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.let {
            epoxyVisibilityTracker.detach(it)
            // Clearing the adapter is needed because the recycler was told not to drop it on
            // detach.
            it.adapter = null
        }
    }

    /**
     * The setting icon is visible only while delete mode is off.
     */
    open fun updateSettingVisibility(showDelete: Boolean) {
        if (PatchProxy.proxy(arrayOf(showDelete), this, null, false, 4174).isSupported) {
            return
        }
        view?.findViewById<AppCompatImageView>(R.id.ivSetting)?.setVisibleOrGone(!showDelete)
    }

    companion object {
        private const val TAG = "ClassManagementSelectedFragment"
    }


    override fun invalidate() {

    }
}
