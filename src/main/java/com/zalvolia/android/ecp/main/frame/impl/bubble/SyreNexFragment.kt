/*
 * A bottom floating panel, shown as a dialog, that lists the entries of the view model's
 * taskParamsMap as Epoxy rows and closes with a fade-out. onViewCreated runs in a fixed order: it
 * notifies the float window manager, subscribes to taskParamsMap, sets up the list, the fade-in
 * and the minimum height, and then calls setAllTask to load the data. Each change to the map
 * rebuilds the Epoxy models. Tapping a row opens it through the web view dialog API and closes the
 * panel, while its close button removes the task through the float window manager and reloads the
 * list. When rows are removed, the adapter observer shrinks the panel height. The plain dismiss
 * calls are empty, so closing goes through dismissSyreNex, which ends in
 * dismissAllowingStateLossInternal.
 */
package com.zalvolia.android.ecp.main.frame.impl.bubble

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.MavericksEpoxyController
import com.bytedance.news.common.service.manager.ext.impl
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy.CourseEpoxyController
import com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy.ExMavericksBaseFragment
import syrenex.state.SyreNexState
import com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy.SyreNexViewModel
import app.vallefen.ValleFenViewModel
import app.animation.AnimatorBuilder
import app.animation.ElasticOutInterpolator
import app.animation.UiUtils
import app.main.frame.actions.bubble.DismissAnimatorListener
import app.main.frame.actions.bubble.PanelHeightSyncListener
import app.main.frame.actions.bubble.PanelUpdateListener
import app.main.frame.actions.bubble.SyreNexAnimationListener
import app.main.frame.actions.bubble.SyreNexDismissCallback
import app.main.frame.actions.bubble.SyreNexEpoxyCallback
import app.main.frame.actions.bubble.SyreNexRemoveCallback
import app.animation.setDebouncedClick
import app.dialog.ActionDialog
import app.dialog.ButtonStyle
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import com.zalvolia.android.webview.api.IWebViewDialogApi
import java.lang.ref.WeakReference

class SyreNexFragment : ExMavericksBaseFragment() {

    /**
     * Holds the running shrink animation, so a later removal can cancel it before starting its
     * own.
     */
    private var removeAnimController: AnimatorBuilder.AnimatorController? = null
    /**
     * Fade-in and fade-out animators on the root view; each one cancels the other before it
     * starts, so only one alpha animation runs at a time.
     */
    private var showAnimator: ObjectAnimator? = null
    private var dismissAnimator: ObjectAnimator? = null

    /**
     * Registered on the list adapter in initView and unregistered in onDestroyView; it reacts only
     * to removals.
     */
    private val adapterDataObserver: RecyclerView.AdapterDataObserver =
        object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                LogDelegator.i(
                    "SyreNexFragment",
                    "onItemRangeRemoved: $positionStart $itemCount"
                )
                val contentView = view?.findViewById<ConstraintLayout>(R.id.subRoot) ?: return
                // Both heights are read before the animation starts, so the target is measured
                // against the current layout. The first visible child stands in as the height of
                // every row.
                val rootHeight = contentView.height.toFloat()
                val childHeight =
                    view?.findViewById<EpoxyRecyclerView?>(R.id.recyclerView)
                        ?.getChildAt(0)?.height?.toFloat() ?: 0f
                LogDelegator.i(
                    "SyreNexFragment",
                    "onItemRangeRemoved2: $rootHeight $childHeight"
                )
                // Skips the animation when the panel is not laid out yet or the list has no child.
                if (rootHeight <= 0 || childHeight <= 0) return
                removeAnimController?.cancel()
                // Shrinks the panel by the removed rows, but never below 300dp.
                removeAnimController = UiUtils.buildAnimator {
                    interpolator = ElasticOutInterpolator(4f)
                    addAnimatorSet {
                        duration = 316L
                        addAnimator {
                            views = listOf(contentView)
                            LogDelegator.i(
                                "SyreNexFragment",
                                "onItemRangeRemoved3: $contentView"
                            )
                            // Example with density 2, scale 1, rootHeight 900 and childHeight 120:
                            // removing 2 rows gives 900 - 240 = 660, which is above the 600.5
                            // floor; removing 3 rows gives 540, which is raised to 600.5.
                            val itemDesiredHeight =
                                (rootHeight - (itemCount * childHeight)).coerceAtLeast(
                                    AppConfigDelegate.getContext().resources.displayMetrics.density * 300 * getScale() + 0.5f
                                )
                            height(rootHeight, itemDesiredHeight)
                        }
                        startAction = {
                            LogDelegator.i(
                                "SyreNexFragment",
                                "onItemRangeRemoved3 onStart: "
                            )
                        }
                        endAction = {
                            LogDelegator.i("SyreNexFragment", "onItemRangeRemoved3 onEnd: ")
                        }
                    }
                }
                removeAnimController?.start()
            }
        }

    companion object {

        /**
         * Exposes the private view model to Java callers such as the animation and dialog
         * listeners that receive this fragment.
         */
        @JvmStatic
        fun viewModelOf(fragment: SyreNexFragment): SyreNexViewModel = fragment.syreNexViewModel

        /**
         * Does nothing when the activity is null, no panel is found, or the fragment under the tag
         * is of another type; otherwise it plays the fade-out.
         */
        fun Activity?.dismissSyreNex() {
            val dialogFragment = this.findSyreNex() as? SyreNexFragment
            dialogFragment?.run {
                dismissAllowingStateLossInternal()
            }
        }

        /**
         * Looks the panel up by its simple class name used as tag; it returns null for a null
         * receiver or an activity that is not a FragmentActivity.
         */
        fun Activity?.findSyreNex(): Fragment? {
            return (this as? FragmentActivity)?.run {
                supportFragmentManager.findFragmentByTag(SyreNexFragment::class.java.simpleName)
            }
        }
    }

    private val syreNexViewModel: SyreNexViewModel by fragmentViewModel()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A dim amount of 0 leaves the content behind the dialog undarkened.
        dialog?.window?.setDimAmount(0f)
        return inflater.inflate(R.layout.ecp_main_frame_impl_fragment_float_panel, container, false)
    }

    override fun configureDialog() {
        super.configureDialog()
        dialog?.apply {
            // Back is handled by the key listener below, so the cancelable flag is not the path
            // that closes the panel by back.
            setCancelable(true)
            setOnKeyListener(object : DialogInterface.OnKeyListener {
                override fun onKey(
                    dialog: DialogInterface?,
                    keyCode: Int,
                    event: KeyEvent?
                ): Boolean {
                    // Only ACTION_DOWN of Back is consumed and routed to the animated dismissal;
                    // the matching ACTION_UP and all other keys return false.
                    val keyDown = event?.action == KeyEvent.ACTION_DOWN
                    return if (keyDown) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            activity?.dismissSyreNex()
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }
            })
        }
    }

    override fun createEpoxyController(): MavericksEpoxyController {
        val viewModel = syreNexViewModel
        // Weak references keep the build lambda, which the controller stores, from holding the
        // fragment and view model reachable.
        val viewModelReference = WeakReference(viewModel)
        val fragmentReference = WeakReference(this)

        val pageEpoxyController = CourseEpoxyController({
            val controller = this
            val currentFragment = fragmentReference.get() ?: return@CourseEpoxyController
            // The model build is skipped once the view is gone or the fragment is being removed,
            // so no rows are added after teardown.
            if (currentFragment.view == null || currentFragment.isRemoving) {
                return@CourseEpoxyController
            }

            val currentViewModel = viewModelReference.get() ?: return@CourseEpoxyController
            // Reads the current state synchronously, so each build reflects the latest
            // taskParamsMap.
            val state = withState(currentViewModel) { it }
            val dialogReference = WeakReference(currentFragment as? SyreNexFragment ?: return@CourseEpoxyController)
            LogDelegator.i(
                "SyreNexFragment",
                "${currentFragment}.epoxyController: 330 $state"
            )
            // One row per map entry, keyed by the entry key; a null map builds an empty list.
            state.taskParamsMap?.forEach { entry ->
                ValleFenViewModel().apply {
                    ids(entry.key)
                    params(entry.value)
                    title(entry.value?.info?.appName)
                    icon(entry.value?.info?.appIconURL)
                    onClick { model, view, clickView, _ ->
                        LogDelegator.i(
                            "ValleFenView", "buildTitleView onClick: $model"
                        )
                        // Opens the entry's info through the web view dialog API and then closes
                        // the panel; nothing happens if the fragment has been collected.
                        dialogReference.get()?.run {
                            (impl(IWebViewDialogApi::class) as IWebViewDialogApi?)?.onMainFloatDialogClick(
                                entry.value?.info
                            )
                            activity?.dismissSyreNex()
                        }
                    }
                    onCloseClick { model, view, clickView, _ ->
                        LogDelegator.i(
                            "ValleFenView", "buildTitleView onCloseClick: $model"
                        )
                        // Rows without params cannot be removed, so the click ends here.
                        val param = (model as ValleFenViewModel).params ?: return@onCloseClick
                        dialogReference.get()?.run {
                            activity?.run {
                                // The removal only runs when the manager is a
                                // FloatWindowManagerImpl. setAllTask then reloads the state, and
                                // initSubscribe turns that into a model rebuild.
                                val manager = IMApi.IMApiHelper.getFloatWindowManager()
                                (manager as? FloatWindowManagerImpl)?.removeFloatViewTask(
                                    param,
                                    this
                                )
                                syreNexViewModel.setAllTask()
                            }
                        }
                    }
                }.also { controller.add(it) }
            }

        })
        LogDelegator.i("SyreNexFragment", "epoxyController: $pageEpoxyController")
        // The build listener gets the weak fragment reference, so it does not keep the fragment
        // alive either.
        pageEpoxyController.addModelBuildListener(
            SyreNexEpoxyCallback(
                fragmentReference
            )
        )
        return pageEpoxyController
    }

    /**
     * Returns null before the view exists and after it is destroyed.
     */
    override fun getRecyclerView(): EpoxyRecyclerView? {
        return view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)
    }

    /**
     * Cancel runs first, so the existing listeners still receive their cancel and end callbacks
     * before they are removed.
     */
    private fun ObjectAnimator?.cancelAnimator() {
        this?.cancel()
        this?.removeAllUpdateListeners()
        this?.removeAllListeners()
    }

    private fun dismissAllowingStateLossInternal() {
        LogDelegator.i(
            "SyreNexFragment",
            "dismissAllowingStateLossInternal: "
        )
        // Stops a fade-in still in progress so the two alpha animations do not fight; the fade-out
        // then takes root alpha from 1 to 0 over 316 ms.
        dismissAnimator?.cancelAnimator()
        showAnimator?.cancelAnimator()
        dismissAnimator = ObjectAnimator.ofFloat(view?.findViewById(R.id.root), View.ALPHA, 1f, 0f)
            .apply {
                addUpdateListener(PanelUpdateListener(this@SyreNexFragment))
                addListener(DismissAnimatorListener(this@SyreNexFragment))
                interpolator = ElasticOutInterpolator(4f)
                duration = 316L
                start()
            }
    }

    // Moves the panel from just below the screen (0) to its resting position at the bottom (1).
    fun updateSubRootY(fraction: Float) {
        val subRoot = view?.findViewById<ConstraintLayout>(R.id.subRoot)
        if ((subRoot?.width ?: 0) > 0) {
            val heightWithStartInPx =
                ScreenUtils.getScreenHeight(context) + ScreenUtils.getStatusBarHeight(requireContext())
            val restingY =
                heightWithStartInPx - (view?.findViewById<ConstraintLayout>(
                    R.id.subRoot
                )?.height ?: 0)
            LogDelegator.i(
                "SyreNexFragment",
                "updateSubRootY: $fraction ${view?.findViewById<ConstraintLayout>(R.id.subRoot)?.height} $heightWithStartInPx"
            )
            // Only applied once the panel has a width, that is, once it is laid out. Example: with
            // a screen of 2000 px, a status bar of 50 px and a panel of 600 px, y goes from 2050
            // at fraction 0 to 1450 at fraction 1, and is 1750 at 0.5.
            view?.findViewById<ConstraintLayout>(R.id.subRoot)?.y =
                heightWithStartInPx + (restingY - heightWithStartInPx) * fraction
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes what initView set up on the list: the observer, the visibility tracker and the
        // adapter.
        view?.findViewById<EpoxyRecyclerView?>(R.id.recyclerView)?.apply {
            adapter?.unregisterAdapterDataObserver(adapterDataObserver)
            getEpoxyVisibilityTracker().detach(this)
            view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.adapter = null
        }
        (IMApi.IMApiHelper.getFloatWindowManager() as? FloatWindowManagerImpl)?.onSyreNexDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (IMApi.IMApiHelper.getFloatWindowManager() as? FloatWindowManagerImpl)?.onSyreNexCreate()
        // Subscribing comes before syncData, so the first data load already triggers a model
        // build.
        initSubscribe()
        initView()
        syncData()
    }

    private fun animRegister() {
        showAnimator?.cancelAnimator()
        dismissAnimator?.cancelAnimator()
        // Fades the root from 0 to 1 with the same interpolator and duration as the fade-out.
        showAnimator = ObjectAnimator.ofFloat(view?.findViewById(R.id.root), View.ALPHA, 0f, 1f)
            .apply {
                addUpdateListener(SyreNexAnimationListener(this@SyreNexFragment))
                addListener(PanelHeightSyncListener(this@SyreNexFragment))
                interpolator = ElasticOutInterpolator(4f)
                duration = 316L
                start()
            }
    }

    private fun syncData() {
        syreNexViewModel.setAllTask()
    }

    private fun initView() {
        animRegister()
        view?.findViewById<EpoxyRecyclerView?>(R.id.recyclerView)?.apply {
            // Keeps the adapter when the list is detached; it is cleared by hand in onDestroyView
            // instead.
            setRemoveAdapterWhenDetachedFromWindow(false)
            // No item animator, so removed rows disappear at once while the observer animates the
            // panel height.
            itemAnimator = null
            activity?.let {
                layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            }
            getEpoxyVisibilityTracker().attach(this)
            // Registers the observer that shrinks the panel when rows are removed.
            adapter?.registerAdapterDataObserver(adapterDataObserver)
        }
        // A tap on the root, outside the panel, closes it through the animated path.
        view?.findViewById<FrameLayout?>(R.id.root)?.setDebouncedClick {
            activity.dismissSyreNex()
        }
        activity?.let {
            UiUtils.runSafelyDefault {
                view?.findViewById<EpoxyRecyclerView?>(R.id.recyclerView)?.apply {
                    // The list's minimum height is the same 300dp floor used by the shrink
                    // animation, minus the panel's vertical padding and the title's margins and
                    // height. Example: 600 - 20 - 20 - 10 - 10 - 60 = 480 px, so the header plus
                    // the list fill at least the floor.
                    val mh =
                        (AppConfigDelegate.getContext().resources.displayMetrics.density * 300 * getScale() + 0.5f).toInt() -
                                (view?.findViewById<ConstraintLayout>(R.id.subRoot)?.paddingTop
                                    ?: 0) -
                                (view?.findViewById<ConstraintLayout>(R.id.subRoot)?.paddingBottom
                                    ?: 0) -
                                ((view?.findViewById<TextView>(R.id.tvTitle)
                                    ?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                    ?: 0) -
                                ((view?.findViewById<TextView>(R.id.tvTitle)
                                    ?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                                    ?: 0) -
                                (view?.findViewById<AppCompatTextView>(R.id.tvTitle)?.layoutParams?.height
                                    ?: 0)
                    minimumHeight = mh
                }
            }
        }
        // Keeps taps inside the panel from reaching the root, which dismisses it.
        view?.findViewById<ConstraintLayout?>(R.id.subRoot)?.setDebouncedClick {

        }
        val weakActivity = WeakReference(activity)
        // The activity is held weakly because the confirm dialog can outlive the fragment.
        view?.findViewById<AppCompatTextView?>(R.id.tvClear)?.setDebouncedClick {
            // Asks for confirmation first; Cancel uses the shared dismiss callback, and Sure hands
            // the activity and this fragment to the remove callback.
            ActionDialog.Builder(it.context).apply {
                setTitle(R.string.ecp_main_frame_impl_float_dialog_clear_title)
                setMessage(R.string.ecp_main_frame_impl_float_dialog_clear_content)
                addActionRes(
                    R.string.ui_cancel,
                    ButtonStyle.WHITE_LEFT_BOTTOM_SECOND,
                    SyreNexDismissCallback.INSTANCE
                )
                addActionRes(
                    R.string.ui_sure,
                    ButtonStyle.WHITE_RIGHT_BOTTOM_ALT,
                    SyreNexRemoveCallback(weakActivity, this@SyreNexFragment)
                )
            }.create().show()
        }
    }

    private fun initSubscribe() {
        // Runs only when taskParamsMap changes, and requests a model rebuild, which reruns the
        // build lambda in createEpoxyController.
        syreNexViewModel
            .onEach(
                SyreNexState::taskParamsMap,
                uniqueOnly()
            ) {
                LogDelegator.i(
                    "SyreNexFragment",
                    "courseListRequest 111: ${view?.findViewById<View>(R.id.recyclerView)} $it "
                )
                view?.findViewById<EpoxyRecyclerView?>(R.id.recyclerView)?.requestModelBuild()
            }
    }

    // Plain dismissal is ignored; the panel closes through dismissSyreNex() with an exit animation.
    override fun dismiss() {}

    /**
     * Ignored like dismiss(); only dismissSyreNex() closes the panel.
     */
    override fun dismissAllowingStateLoss() {}

    /**
     * Left empty because the list is refreshed through the taskParamsMap subscription rather than
     * on every state change.
     */
    override fun invalidate() {}
}
