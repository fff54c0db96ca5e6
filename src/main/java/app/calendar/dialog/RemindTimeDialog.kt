/*
 * Bottom sheet listing reminder-time options from the current member's calendar config. It uses
 * the all-day list or the other one, depending on isAllDay. One ChooseTextItemView is added per
 * option. Tapping an option clears every highlight, marks that option, and records its index and
 * value. Finish hands the value and index to callback and then closes. Back closes without calling
 * it.
 */
package app.calendar.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.click
import app.calendar.databinding.RemindTimeBinding
import com.zalvolia.android.ecp.calendar.impl.widget.ChooseTextItemView
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

class RemindTimeDialog(
    private val isAllDay: Boolean,
    internal var selectIndex: Int,
    internal val callback: (String, Int) -> Unit
) : BaseCalendarDialog() {

    private var binding: RemindTimeBinding? = null
    private val bind : RemindTimeBinding get() = binding!!
    /**
     * Stays empty when no config or option list is available, so finish then reports "" with the
     * index passed in.
     */
    var selectedValue = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RemindTimeBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.apply {
            bind.remindBack.click {
                dismissAllowingStateLoss()
            }
            bind.remindFinish.click {
                callback(selectedValue, selectIndex)
                dismissAllowingStateLoss()
            }

            val calendarConfig = UserInfoDelegate.currentMemberUserConfig()?.globalCalendarConfig
            var options = calendarConfig?.nonAllDayEventNoticeTimeOptionList
            val alldayOptions = calendarConfig?.allDayEventNoticeTimeOptionList
            // All-day events replace the list with the all-day one, even when that list is null.
            if (isAllDay){
                options = alldayOptions
            }
            options?.apply {
                val views = mutableListOf<ChooseTextItemView>()
                (0..lastIndex).forEach { index ->
                    views.add(ChooseTextItemView(requireContext()))
                    views.last().setText(get(index).name)
                    views.last().click {
                        // Clearing every view before marking the tapped one keeps exactly one
                        // option highlighted.
                        for (i in views.indices) {
                            views[i].refresh(false)
                        }
                        selectIndex = index
                        selectedValue = get(index).value
                        views[index].refresh(true)
                    }
                    bind.remindTimeLayout.addView(views[index])
                }

                // An index past the end falls back to the first option: with three options and
                // selectIndex 5, view 0 is highlighted and its value stored, while selectIndex
                // stays 5.
                if (selectIndex < options.size) {
                    views[selectIndex].refresh(true)
                    selectedValue = options[selectIndex].value
                }else{
                    views[0].refresh(true)
                    selectedValue = options[0].value
                }
            }
        }
    }
}
