/*
 * Supplies the pages of the create-calendar dialog's pager, one CalendarSearchFragment per entry
 * in the dialog's tabs. The pages are hosted in the dialog's child fragment manager and lifecycle.
 * Each page receives its tab id and a calendar type chosen by position as arguments. When a page's
 * calendars change, it clears the dialog's search focus.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.model.CalendarType
import app.calendar.dialog.CreateCalendarDialogFragment

class CreateCalendarPagerAdapter(
    val dialogFragment: CreateCalendarDialogFragment) : FragmentStateAdapter(
    dialogFragment.childFragmentManager,
    dialogFragment.lifecycle
) {

    /**
     * The page count follows tabs.size, so tabs must be filled before the adapter is attached.
     */
    override fun getItemCount(): Int {
        return dialogFragment.tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        LogDelegator.d("CreateCalendarDialogFragment", "createFragment $position")
        return CalendarSearchFragment().also {
            it.arguments = Bundle().apply {
                // The tab id is stored with putSerializable, so it has to be Serializable.
                putSerializable(
                    "mavericks:arg",
                    dialogFragment.tabs[position].id
                )
                // Position 0 gets School and position 1 gets Contact; any later tab gets no
                // calendar_type entry at all.
                when (position) {
                     0 -> {
                        putInt("calendar_type", CalendarType.School.value)
                    } 1 -> {
                        putInt("calendar_type", CalendarType.Contact.value)
                    }
                }
            }

            it.onCalendarChanged = {
                CreateCalendarDialogFragment.clearSearchFocus(dialogFragment)
            }
        }
    }
}
