/*
 * Renders one calendar as a row with a name and a colored checkbox. A tap on the row toggles
 * whether the calendar is picked, through DaysDiagramModel. The more button opens a bottom action
 * sheet with settings and, for non-primary calendars, removal. Before acting, both menu entries
 * compare the current user and institution from UserInfoDelegate with the calendar's creator and
 * subscriber org. On a mismatch they show a NoticeDialogFragment instead. All wiring happens in
 * bindData, and every dialog is shown on the hosting AppCompatActivity's supportFragmentManager.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvolia.android.ecp.ui.extension.getColor
import app.calendar.helper.ColorResolver
import app.calendar.databinding.CalendarItemBinding
import app.calendar.dialog.NoticeDialogFragment
import app.dialog.ItemProps
import app.animation.setDebouncedClick
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.vm.DaysDiagramModel
import com.zalvolia.android.ecp.model.Calendar
import com.zalvolia.android.ecp.model.CalendarType
import com.zalvolia.android.ecp.ui.dialog.BottomActionDialogFragment
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

class CalendarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * The binding is inflated with attachToParent true, so its child views are part of this layout
     * from construction onward.
     */
    private val binding = CalendarItemBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("RestrictedApi")
    fun bindData(calendar: Calendar, viewModel: DaysDiagramModel, isPrimary: Boolean) {
        // A supported PatchProxy result skips all binding, leaving text, colors and click handlers
        // from any earlier bind in place.
        if (PatchProxy.proxy(arrayOf(calendar, viewModel, isPrimary), this, changeQuickRedirect, false, 3350).isSupported) {
            return;
        }
        LogDelegator.d("bindData", "CalendarItemView ${calendar.color}，${calendar.subscribeInfo.picked}, calendar=${calendar.summary}")
        binding.itemName.text = calendar.summary
        // The fill comes from subscribeInfo.color mapped by ColorResolver. The stroke marks an
        // unpicked calendar, so picked = true gives setStroke(false).
        binding.checkBoxIcon.setColor(ColorResolver.getDayBackgroundColor(calendar.subscribeInfo.color))
        binding.checkBoxIcon.setStroke(!calendar.subscribeInfo.picked)
        // isChecked is the inverse of the checkbox's current getchecked() value. It is sent to the
        // view model as the new pick state.
        binding.rootView.setDebouncedClick(onClick = {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 3346).isSupported) {
                return@setDebouncedClick;
            }
            val isChecked = !binding.checkBoxIcon.getchecked()
            viewModel.updatePickCalendar(calendar, isChecked) {
                // The stroke changes only when the callback reports true. On false the checkbox
                // keeps its previous look.
                if (it) {
                    binding.checkBoxIcon.setStroke(!isChecked)
                }
            }
        })
        // The cast runs at bind time, not click time, and throws ClassCastException if the view's
        // context is not an AppCompatActivity.
        val activityContext = context as AppCompatActivity
        // The menu list is rebuilt on every click, so it reflects the user and institution at that
        // moment.
        binding.itemMoreButton.setDebouncedClick(onClick = {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 3349).isSupported) {
                return@setDebouncedClick;
            }
            BottomActionDialogFragment.newInstance(
                mutableListOf<ItemProps>().apply {
                    // The settings entry is always present, regardless of isPrimary.
                    add(
                        ItemProps(getString(R.string.setting_calendar), listener = {
                            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3347).isSupported) {
                                return@ItemProps;
                            }
                            val calendarOrgId = calendar.subscribeInfo.subscriber.orgID
                            val currentOrgId = UserInfoDelegate.currentInstitution()?.orgID
                            // 创建者或当前机构与日历所属机构一致时才可设置
                            if (UserInfoDelegate.currentSelfUserInfo()?.userID == calendar.creator.userID ||
                                (currentOrgId != null && calendarOrgId == currentOrgId)
                            ) {
                                // Settings open when the current user created the calendar or when
                                // the current institution's orgID equals the subscriber's orgID. A
                                // null current orgID never matches.
                                SettingDialogFragment(calendar).show(activityContext.getSupportFragmentManager(), "SettingDialogFragment")
                            } else {
                                // The notice names the calendar's org from the user's orgMap, or
                                // uses an empty name when that org is absent.
                                NoticeDialogFragment().apply {
                                    arguments = Bundle().apply {
                                        putString("title", "当前日历为“" + (UserInfoDelegate.currentSelfUserInfo()?.orgMap?.get(calendarOrgId)?.orgName
                                            ?: "") + "”添加的日历，需切换至该机构才可进行操作")
                                    }
                                }.show(activityContext.getSupportFragmentManager(), "NoticeDialogFragment")
                            }
                        })
                    )
                    // Removal is offered only for non-primary calendars, and its label uses the
                    // danger_6 color.
                    if (!isPrimary) {
                        add(
                            ItemProps(
                                getString(R.string.remove_calendar),
                                getColor(R.color.danger_6),
                                {
                                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3348).isSupported) {
                                        return@ItemProps;
                                    }
                                    // The check order matters. A contact-type calendar created by
                                    // the current user is refused first, even when the orgs match.
                                    val calendarOrgId = calendar.subscribeInfo.subscriber.orgID
                                    val currentOrgId = UserInfoDelegate.currentInstitution()?.orgID
                                    // 自己创建的联系人日历即“我的日历”，不允许移除
                                    if (calendar.calendarType == CalendarType.Contact.value && UserInfoDelegate.currentSelfUserInfo()?.userID == calendar.creator.userID) {
                                        NoticeDialogFragment().apply {
                                            arguments = Bundle().apply {
                                                putString("title", "“我的日历”不可删除")
                                            }
                                        }.show(activityContext.getSupportFragmentManager(), "NoticeDialogFragment")
                                    } else if (currentOrgId == null || calendarOrgId != currentOrgId) {
                                        // Removal is also refused when there is no current
                                        // institution or its orgID differs from the calendar's
                                        // subscriber orgID.
                                        NoticeDialogFragment().apply {
                                            arguments = Bundle().apply {
                                                putString("title", "当前日历为“" + (UserInfoDelegate.currentSelfUserInfo()?.orgMap?.get(calendarOrgId)?.orgName
                                                    ?: "") + "”添加的日历，需切换至该机构才可进行操作")
                                            }
                                        }.show(activityContext.getSupportFragmentManager(), "NoticeDialogFragment")
                                    } else {
                                        // Only this branch unsubscribes, by calendarID. This view
                                        // does not update the row itself afterwards.
                                        viewModel.unSubscribeCalendar(calendar.calendarID)
                                    }
                                }
                            ))
                    }
                }
            ).show(activityContext.supportFragmentManager, "CalendarItemView")
        })
    }

    companion object {
        private const val TAG = "CalendarItemView"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
