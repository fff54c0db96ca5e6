/*
 * Shows a bottom-sheet dialog that lists the choices for one calendar setting and saves the one
 * the user taps. `newInstance` stores the setting's number in the arguments, and `onCreateView`
 * maps it back to `configType`. `onViewCreated` then picks the title, the tip and the option list
 * from the activity-scoped `CalendarViewModel`. A tap builds a full `CalendarConfig`, copying the
 * view model's current values except for the chosen setting, and sends it through
 * `IMApi.updateUserConfig`; the dialog then dismisses itself. A one-shot layout listener expands
 * the sheet to the window's height.
 */
package com.zalvolia.android.ecp.app.settings.impl.ui.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.app.settings.impl.data.CalendarConfigType
import app.settings.binding.CalendarOptionsDialogBinding
import app.calendar.options.CalendarOption
import calendar.settings.viewmodel.CalendarViewModel
import calendar.settings.viewmodel.UpdateUserConfigCallback
import app.animation.setDebouncedClick
import app.calendar.settings.observer.CalendarOptionsDismissListener
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.CalendarConfig
import com.zalvolia.android.ecp.model.UpdateUserConfigReq
import com.zalvolia.android.ecp.model.UserConfig
import com.zalvolia.android.ecp.ui.dialog.RoundTopBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class CalendarOptionsDialogFragment() : RoundTopBottomSheetDialogFragment() {
    /**
     * Set in `onCreateView` and cleared in `onDestroyView`. `getBinding` throws outside that
     * window.
     */
    private var binding: CalendarOptionsDialogBinding? = null
    /**
     * Kept separately because `view` is already null by `onDestroy`, where the layout listener is
     * removed.
     */
    private var rootView: View? = null
    /**
     * Scoped to the host activity, so the option lists and current config are shared with it
     * rather than owned by this dialog.
     */
    private val viewModel by activityViewModels<CalendarViewModel>()
    private var adapter: OptionsRVAdapter?=null
    /**
     * Stays `PART_TIME_REMINDER` when the fragment has no arguments. Otherwise it is replaced in
     * `onCreateView`.
     */
    var configType:CalendarConfigType = CalendarConfigType.PART_TIME_REMINDER
        private set

    inner class OptionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeView: TextView = itemView.findViewById(R.id.time)
        val rightIconView: ImageView = itemView.findViewById(R.id.right_icon)
    }
    inner class OptionsRVAdapter(val items: List<CalendarOption>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
           return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as OptionsViewHolder
            viewHolder.timeView.text = items[position].name
            viewHolder.timeView.isSelected = items[position].selected
            viewHolder.rightIconView.visibility = if(!items[position].selected) View.GONE else View.VISIBLE
            // The handler uses the `position` captured at bind time to pick the tapped option.
            viewHolder.timeView.setDebouncedClick { view->
                val calendarViewModel = getViewModel()
                val option = items[position]
                // Only the chosen setting changes; the others keep their current values.
                val userConfig = UserConfig()
                val type = option.type
                userConfig.calendarConfig = CalendarConfig().apply {
                    // For example, a `PART_TIME_REMINDER` option with value 15 sets
                    // `nonAllDayEventNoticeTime` to 15. The other three fields are copied
                    // unchanged from `calendarViewModel.calendarConfig`.
                    nonAllDayEventNoticeTime = if (type == CalendarConfigType.PART_TIME_REMINDER) option.value
                        else calendarViewModel.calendarConfig.nonAllDayEventNoticeTime
                    allDayEventNoticeTime = if (type == CalendarConfigType.ALL_DAY_REMINDER) option.value
                        else calendarViewModel.calendarConfig.allDayEventNoticeTime
                    defaultCreateEventDuration = if (type == CalendarConfigType.DEFAULT_DURATION) option.value
                        else calendarViewModel.calendarConfig.defaultCreateEventDuration
                    // `beginDayOfWeek` takes an `Int`, so the option's value is converted here.
                    beginDayOfWeek = if (type == CalendarConfigType.FIRST_DAY_FOR_WEEK) option.value.toInt()
                        else calendarViewModel.calendarConfig.beginDayOfWeek
                }
                val req = UpdateUserConfigReq()
                req.userConfig = userConfig
                LogDelegator.i("CalendarViewModel", "updateUserConfigAsync")
                // The dialog does not wait for the result. Whatever happens once the server
                // answers is left to `UpdateUserConfigCallback`, which receives both the view
                // model and the new config.
                IMApi.updateUserConfig(req, UpdateUserConfigCallback(calendarViewModel, userConfig))
                // `dismissAllowingStateLoss` avoids an `IllegalStateException` when the tap
                // arrives after the fragment's state has been saved.
                dismissAllowingStateLoss()
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view =  LayoutInflater.from(parent.context).inflate(R.layout.layout_calendar_option_item, parent, false)
            return OptionsViewHolder(view)
        }

    }

    @JvmName("obtainViewModel")
    private fun getViewModel(): CalendarViewModel {
        return viewModel
    }

    /**
     * The `!!` throws `NullPointerException` if this is called before `onCreateView` or after
     * `onDestroyView`.
     */
    private fun getBinding(): CalendarOptionsDialogBinding {
        return binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CalendarOptionsDialogBinding.inflate(inflater, container, false)
        // With no arguments, `configType` keeps its default.
        this.arguments?.let { arg->
            val type = arg.getInt("CALENDAR_CONFIG_TYPE",0)
            configType = CalendarConfigType.values().first {
                it.value == type
            }
        }
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the first layout pass so that the sheet is expanded as soon as it is
        // measured.
        view.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        this.rootView = view
        when(configType){
            CalendarConfigType.PART_TIME_REMINDER->{
                getBinding().title.setText(R.string.app_settings_part_time_calendar_reminder)
            }
            CalendarConfigType.ALL_DAY_REMINDER->{
                getBinding().title.setText(R.string.app_settings_all_day_calendar_reminder)
            }
            CalendarConfigType.DEFAULT_DURATION->{
                getBinding().title.setText(R.string.app_settings_default_calendar_duration)
            }
            CalendarConfigType.FIRST_DAY_FOR_WEEK->{
                getBinding().title.setText(R.string.app_settings_first_day_for_week)
            }
        }

        // Only the default-duration setting shows the tip.
        getBinding().tip.visibility =if(configType == CalendarConfigType.DEFAULT_DURATION) View.VISIBLE else View.GONE
        getBinding().close.setOnClickListener(CalendarOptionsDismissListener(this))
        getBinding().optionsRV.layoutManager = LinearLayoutManager(context)
        val options = when(configType){
            CalendarConfigType.PART_TIME_REMINDER->{
                getViewModel().partTimeReminderOptions
            }
            CalendarConfigType.ALL_DAY_REMINDER->{
                getViewModel().allDayReminderOptions
            }
            CalendarConfigType.DEFAULT_DURATION->{
                getViewModel().defaultDurationOptions
            }
            CalendarConfigType.FIRST_DAY_FOR_WEEK->{
                getViewModel().firstDayOfWeekOptions
            }
        }
        // The adapter holds the view model's list directly, so the `selected` flags shown are the
        // view model's current ones.
        adapter = OptionsRVAdapter(options)
        getBinding().optionsRV.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener normally removes itself on the first layout. This covers the case where
        // layout never happened.
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    companion object {
        /**
         * Writes `type.value` under the key that `onCreateView` reads. For example,
         * `DEFAULT_DURATION` is stored as 3.
         */
        fun newInstance(type: CalendarConfigType): CalendarOptionsDialogFragment {
            val fragment = CalendarOptionsDialogFragment()
            val bundle = Bundle()
            bundle.putInt("CALENDAR_CONFIG_TYPE", type.value)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Expands the bottom sheet to the window's full height once it has been laid out.
    private val globalLayoutListener = object :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed at once, so the expansion runs only on the first layout.
            view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            // The cast and the `!!` on the next lines throw if the dialog is not a
            // `BottomSheetDialog` or has no `design_bottom_sheet` view.
            val dialog = dialog as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            bottomSheet.let { root ->
                val lp = root.layoutParams
                // Uses the activity's measured decor-view height. It falls back to 0 if the
                // fragment is no longer attached.
                lp.height = activity?.window?.decorView?.measuredHeight ?: 0
                root.layoutParams = lp
            }
        }
    }

    /**
     * Supplies the dialog theme used when the base class builds the dialog.
     */
    override fun getTheme(): Int {
        return R.style.CalendarAppBottomSheetDialogTheme
    }
}
