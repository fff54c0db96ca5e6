/*
 * Shows the calendar settings screen. Four tappable rows each open a CalendarOptionsDialogFragment
 * for one CalendarConfigType, while LiveData values and an event flow from CalendarViewModel drive
 * observers, a toast and a loading state. onCreate inflates the binding, then wires clicks in
 * initUI and subscriptions in initDataObserver, so both rely on viewBinding being set first. Most
 * methods first call PatchProxy.proxy and return early when its result reports isSupported, which
 * skips the rest of the body. Any held loadingDialog is cancelled in onDestroy.
 */
package com.zalvolia.android.ecp.app.settings.impl.ui.calendar

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.app.settings.impl.data.CalendarConfigType
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.ui.toast.CenterToast
import app.dialog.LoadingDialog
import app.animation.setDebouncedClick
import app.settings.binding.CalendarSettingsBinding
import app.calendar.settings.observer.AllDayReminderLabelObserver
import app.calendar.settings.observer.CalendarSettingsObserver
import app.calendar.settings.observer.DefaultDurationLabelObserver
import app.calendar.settings.observer.WeekFirstDayLabelObserver
import app.calendar.settings.observer.PartTimeReminderLabelObserver
import calendar.settings.viewmodel.CalendarViewEvent
import calendar.settings.viewmodel.CalendarViewModel

class CalendarSettingsActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initUI and initDataObserver run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: CalendarSettingsBinding
    /**
     * The viewModels() delegate creates this lazily on first access and keeps it scoped to this
     * activity across configuration changes.
     */
    private val viewModel: CalendarViewModel by viewModels()
    val viewModelV2: CalendarViewModel
        get() {
            // Every read goes through PatchProxy.proxy; when it reports isSupported, its result is
            // cast to CalendarViewModel and returned instead of the delegated viewModel, and a
            // result of any other type makes the cast throw ClassCastException.
            val result = PatchProxy.proxy(
                emptyArray(),
                this,
                null,
                false,
                366
            )
            if (result.isSupported) {
                return result.result as CalendarViewModel
            }
            return viewModel
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Trace calls pair a true at entry with a false on each way out, including the early
        // return below.
        ActivityAgent.onTrace(
            "com.zalvolia.android.ecp.app.settings.impl.ui.calendar.CalendarSettingsActivity",
            "onCreate",
            true
        )
        // An isSupported result returns before super.onCreate, inflation and wiring all run.
        if (PatchProxy.proxy(
                arrayOf(savedInstanceState),
                this,
                null,
                false,
                362
            ).isSupported
        ) {
            ActivityAgent.onTrace(
                "com.zalvolia.android.ecp.app.settings.impl.ui.calendar.CalendarSettingsActivity",
                "onCreate",
                false
            )
            return
        }
        super.onCreate(savedInstanceState)
        // Must come before initUI and initDataObserver, which both read viewBinding.
        viewBinding = CalendarSettingsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        initUI()
        initDataObserver()
        ActivityAgent.onTrace(
            "com.zalvolia.android.ecp.app.settings.impl.ui.calendar.CalendarSettingsActivity",
            "onCreate",
            false
        )
    }

    @JvmField
    var loadingDialog: LoadingDialog? = null
    override fun onDestroy() {
        // An isSupported result skips both super.onDestroy and cancelling the dialog; otherwise a
        // null dialog is left alone.
        if (PatchProxy.proxy(emptyArray(), this, null, false, 368).isSupported) {
            return
        }
        super.onDestroy()
        loadingDialog?.cancel()
    }

    override fun onStop() {
        superOnStop()
        // Flush pending pre-draw listeners once the activity is stopped
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    fun superOnStop() {
        super.onStop()
    }

    override fun onResume() {
        ActivityAgent.onTrace(
            "com.zalvolia.android.ecp.app.settings.impl.ui.calendar.CalendarSettingsActivity",
            "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.zalvolia.android.ecp.app.settings.impl.ui.calendar.CalendarSettingsActivity",
            "onResume",
            false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.zalvolia.android.ecp.app.settings.impl.ui.calendar.CalendarSettingsActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    private fun initUI() {
        if (PatchProxy.proxy(emptyArray(), this, null, false, 367).isSupported) {
            return
        }
        // Each of the four rows follows this pattern: a debounced click passes the clicked view to
        // PatchProxy.proxy, and unless that reports isSupported, opens
        // CalendarOptionsDialogFragment for the row's CalendarConfigType on
        // supportFragmentManager.
        viewBinding.itemAllDayReminder.setDebouncedClick {
            if (PatchProxy.proxy(
                    arrayOf(it),
                    this,
                    null,
                    false,
                    356
                ).isSupported
            ) {
                return@setDebouncedClick
            }
            CalendarOptionsDialogFragment.newInstance(CalendarConfigType.ALL_DAY_REMINDER)
                .show(supportFragmentManager, "")
        }

        viewBinding.itemPartTimeReminder.setDebouncedClick {
            if (PatchProxy.proxy(
                    arrayOf(it),
                    this,
                    null,
                    false,
                    357
                ).isSupported
            ) {
                return@setDebouncedClick
            }
            CalendarOptionsDialogFragment.newInstance(CalendarConfigType.PART_TIME_REMINDER)
                .show(supportFragmentManager, "")
        }
        viewBinding.itemDefaultDuration.setDebouncedClick {
            if (PatchProxy.proxy(
                    arrayOf(it),
                    this,
                    null,
                    false,
                    358
                ).isSupported
            ) {
                return@setDebouncedClick
            }
            CalendarOptionsDialogFragment.newInstance(CalendarConfigType.DEFAULT_DURATION)
                .show(supportFragmentManager, "")
        }
        viewBinding.itemWeekFirstDay.setDebouncedClick {
            if (PatchProxy.proxy(
                    arrayOf(it),
                    this,
                    null,
                    false,
                    359
                ).isSupported
            ) {
                return@setDebouncedClick
            }
            CalendarOptionsDialogFragment.newInstance(CalendarConfigType.FIRST_DAY_FOR_WEEK)
                .show(supportFragmentManager, "")
        }
    }

    private fun initDataObserver() {
        if (PatchProxy.proxy(emptyArray(), this, null, false, 364).isSupported) {
            return
        }
        // These observers and the loadingState observer are given this activity as LifecycleOwner,
        // so they only receive updates while it is at least STARTED and are removed once it is
        // destroyed.
        viewModelV2.allDayReminder.observe(this, AllDayReminderLabelObserver(this))
        viewModelV2.partTimeReminder.observe(this, PartTimeReminderLabelObserver(this))
        viewModelV2.defaultDuration.observe(this, DefaultDurationLabelObserver(this))
        viewModelV2.firstDayOfWeek.observe(this, WeekFirstDayLabelObserver(this))

        // launchWhenStarted suspends collection while the lifecycle is below STARTED and cancels
        // it on destroy, so ShowToastEvent toasts only appear while the screen is started.
        lifecycleScope.launchWhenStarted {
            viewModelV2.eventFlow.collect { event ->
                when (event) {
                    is CalendarViewEvent.ShowToastEvent -> {
                        CenterToast.showTopToast(event.text)
                    }
                }
            }
        }
        viewModelV2.loadingState.observe(this, CalendarSettingsObserver(this))

    }

    companion object {
        const val DEFAULT_ID = 0

    }
}
