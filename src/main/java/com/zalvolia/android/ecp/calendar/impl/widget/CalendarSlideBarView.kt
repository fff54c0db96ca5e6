/*
 * A side drawer panel that lets the user switch between the day and month time views and lists
 * subscribed calendars in three groups: the user's own contact calendars, school calendars and
 * other contacts' calendars. On construction it reads the last stored view mode and highlights it.
 * The day and month tabs first close the drawer through closeDrawer, then re-highlight and report
 * 1 for day or 0 for month through changeTimeViewModeListener. updateSubscribeCalendars sorts the
 * incoming calendars and passes each group to initViewData, which rebuilds one container with item
 * rows or a hint text. The subscribe row opens a CreateCalendarDialogFragment.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.edu.store.api.StoreFactoryDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.vm.DaysDiagramModel
import com.zalvolia.android.ecp.model.Calendar
import com.zalvolia.android.ecp.model.CalendarTag
import com.zalvolia.android.ecp.model.CalendarType
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import app.base.store.ext.getStore
import calendar.util.CalendarUtils
import app.animation.setDebouncedClick
import app.calendar.databinding.CalendarSlideBarBinding
import app.calendar.dialog.CreateCalendarDialogFragment

class CalendarSlideBarView : ConstraintLayout {
    companion object {
        const val TAG = "CalendarSlideBarView"
    }

    /**
     * JvmOverloads gives both a (Context) and a (Context, AttributeSet) constructor, so the view
     * can be created in code or inflated from XML.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * Initializers and init blocks run in textual order, so binding must stay above the init block
     * that uses it; attachToRoot true puts the inflated children directly inside this layout.
     */
    private val binding = CalendarSlideBarBinding.inflate(LayoutInflater.from(context), this, true)
    var closeDrawer: (() -> Unit)? = null
    /**
     * Receives 1 when the day tab is chosen and 0 when the month tab is chosen.
     */
    var changeTimeViewModeListener: ((Int) -> Unit)? = null
    private var calendarDialogFragment: CreateCalendarDialogFragment? = null
    private var updateSubscribe: (() -> Unit)? = null


    init {
        background = ColorDrawable(getColor(R.color.white))

        // Defaults to 1, so the day tab is highlighted when nothing has been stored; this view
        // only reads the key and never writes it.
        val oldTimeViewMode = StoreFactoryDelegator.getStore("ecp.calendar.newer.guide")
            .getInt("old_time_view_mode", 1)

        // Any value other than 0 or 1 matches no branch in checkoutBg, so both tabs keep the look
        // from the layout.
        checkoutBg(oldTimeViewMode)

        binding.dayBg.setOnClickListenerWithCloseDrawer {
            checkoutBg(1)
            changeTimeViewModeListener?.invoke(1)
        }

        binding.monthBg.setOnClickListenerWithCloseDrawer {
            checkoutBg(0)
            changeTimeViewModeListener?.invoke(0)
        }

        // The context must be an AppCompatActivity, because the unchecked cast throws for any
        // other context type.
        binding.subscribeCalendarLayout.setDebouncedClick {
            val activity = context as AppCompatActivity
            calendarDialogFragment =
                CreateCalendarDialogFragment()
            calendarDialogFragment?.show(
                activity.supportFragmentManager, "CreateCalendarDialogFragment"
            )
            // The dismiss callback is attached after show, using whatever updateSubscribe holds at
            // click time.
            calendarDialogFragment?.onDismiss = updateSubscribe
        }
    }

    /**
     * Wraps a listener so that closing the drawer always happens before the given action.
     */
    private fun View.setOnClickListenerWithCloseDrawer(onClickListener: OnClickListener) {
        this.setOnClickListener {
            closeDrawer?.invoke()
            onClickListener.onClick(it)
        }
    }

    // 0 selects the month view, 1 selects the day view
    fun checkoutBg(value: Int) {
        // Each branch swaps the selected and plain diagram images using INVISIBLE rather than
        // GONE, so the layout keeps its spacing, and gives the chosen tab's label the primary
        // color.
        when (value) {
            0 -> {
                binding.dayBg.setBackgroundColor(Color.parseColor("#FFFFFF"))
                binding.monthBg.setBackgroundResource(R.drawable.shape_setting_bg)
                binding.monthDiagramImage.visibility = View.INVISIBLE
                binding.monthDiagramImageSelected.visibility = View.VISIBLE
                binding.singleDayDiagramImageSelected.visibility = View.INVISIBLE
                binding.singleDayDiagramImage.visibility = View.VISIBLE
                binding.dayText.setTextColor(CalendarUtils.getColor2(R.color.text_1))
                binding.monthText.setTextColor(CalendarUtils.getColor2(R.color.primary_6))
            }
            1 -> {
                binding.dayBg.setBackgroundResource(R.drawable.shape_setting_bg)
                binding.monthBg.setBackgroundColor(Color.parseColor("#FFFFFF"))
                binding.singleDayDiagramImageSelected.visibility = View.VISIBLE
                binding.singleDayDiagramImage.visibility = View.INVISIBLE
                binding.dayText.setTextColor(CalendarUtils.getColor2(R.color.primary_6))
                binding.monthDiagramImageSelected.visibility = View.INVISIBLE
                binding.monthDiagramImage.visibility = View.VISIBLE
                binding.monthText.setTextColor(CalendarUtils.getColor2(R.color.text_1))
            }
        }
    }


    /**
     * Rebuilds one container: one CalendarItemView per calendar, bound with the shared model and
     * isPrimary, or a single grey hint text when the list is empty.
     */
    private fun initViewData(
        calendars: ArrayList<Calendar>,
        calendarType: Int,
        calendarLayoutContainer: LinearLayout,
        daysDiagramModel: DaysDiagramModel,
        isPrimary: Boolean
    ) {
        if (calendars.isNotEmpty()) {
            // Clearing first makes repeated updates replace the rows instead of appending to them.
            calendarLayoutContainer.removeAllViews()
            calendars.forEach { calendar ->
                val calendarItemView = CalendarItemView(context)
                calendarItemView.bindData(calendar, daysDiagramModel, isPrimary)
                calendarLayoutContainer.addView(
                    calendarItemView,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
                Log.d(TAG, "其他日历${calendar.calendarID}")
            }
        } else {
            calendarLayoutContainer.removeAllViews()
            val textView = TextView(context)
            // Only the School tag gets the school hint; every other tag gets the contact hint.
            if (calendarType == CalendarTag.School.value) {
                textView.text = "想查看学校日历？快来添加吧～"
            } else {
                if (calendarType == CalendarTag.Primary.value) {
                    textView.text = "想查看联系人日历？快来添加吧～"
                } else {
                    textView.text = "想查看联系人日历？快来添加吧～"
                }
            }
            textView.setTextColor(CalendarUtils.getColor2(R.color.t_400))
            calendarLayoutContainer.addView(
                textView, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }


    /**
     * A null or empty list returns before anything is touched, so the rows from the last update
     * stay on screen.
     */
    fun updateSubscribeCalendars(subscribeCalendars: List<Calendar>?, viewModel: DaysDiagramModel) {
        if (subscribeCalendars.isNullOrEmpty()) {
            return
        }
        val primaryLocalCalendars = arrayListOf<Calendar>()
        val schoolCalendars = arrayListOf<Calendar>()
        val contactCalendars = arrayListOf<Calendar>()
        subscribeCalendars.forEach { subscribeCalendar ->
            when (subscribeCalendar.calendarType) {
                CalendarType.School.value -> {
                    schoolCalendars.add(subscribeCalendar)
                }
                CalendarType.Contact.value -> {
                    // A contact calendar counts as the user's own only if the creator id is
                    // positive and equals the signed-in user's id. For example, creator 42 and
                    // self 42 go to the own list, creator 0 always goes to contacts, and a null
                    // current user sends everything to contacts.
                    if (subscribeCalendar.creator.userID > 0 && subscribeCalendar.creator.userID == UserInfoDelegate.currentSelfUserInfo()?.userID) {
                        primaryLocalCalendars.add(subscribeCalendar)
                    } else {
                        contactCalendars.add(subscribeCalendar)
                    }
                }
            }
        }

        // All three groups are rebuilt on every call, so an empty group shows its hint text.
        initViewData(primaryLocalCalendars, CalendarTag.Primary.value, binding.myCalenderLayout, viewModel, true)
        initViewData(schoolCalendars, CalendarTag.School.value, binding.schoolLayout, viewModel, false)
        initViewData(contactCalendars, CalendarTag.Other.value, binding.otherLayout, viewModel, false)


    }

    // Consumes every touch event
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true marks the event as handled, so it does not reach the parent or the views
        // behind the drawer.
        return true
    }


}
