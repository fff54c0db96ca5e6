/*
 * Shows one calendar's settings in a dialog, where the user can edit the description and pick a
 * display color, then saves through the activity-scoped DaysDiagramModel. initView fills the views
 * from the calendar argument and wires the save, color, cancel and key handlers. The color picker
 * reports back through colorChangeListener, which updates selectedColor and colorChanged. Saving
 * builds a fresh Calendar, and DaysDiagramCallback turns the result into a toast, a notice dialog
 * or a dismissal. Cancelling asks for confirmation only after the color was changed.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.animation.setDebouncedClick
import app.calendar.databinding.SettingDialogBinding
import app.calendar.dialog.BaseCalendarDialog
import app.calendar.dialog.CalendarColorDialog
import app.calendar.dialog.DeleteConfirmDialogFragment
import app.calendar.dialog.NoticeDialogFragment
import app.calendar.dialog.SettingKeyListener
import app.calendar.dialog.SettingTextWatcher
import app.calendar.helper.ColorResolver
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.activityViewModel
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.vm.DaysDiagramModel
import com.zalvolia.android.ecp.model.Calendar
import com.zalvolia.android.ecp.model.CalendarType
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.toast.ToastDrawable
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

class SettingDialogFragment() : BaseCalendarDialog(), MavericksView {

  /**
   * The calendar travels in the arguments, so a dialog rebuilt after the activity is recreated
   * still has it.
   */
  constructor(calendar: Calendar) : this() {
    arguments = bundleOf("calendar" to calendar)
  }

  /**
   * Lazy, so the arguments are read on first use rather than at construction. A missing or
   * non-Calendar "calendar" entry throws here.
   */
  private val calendar: Calendar by lazy { requireArguments().getSerializable("calendar") as Calendar }

  /**
   * Scoped to the host activity rather than to this dialog.
   */
  private val daysDiagramModel: DaysDiagramModel by activityViewModel()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Must run before anything touches binding, which throws while _binding is null.
    _binding = SettingDialogBinding.inflate(inflater, container, false)
    return binding.root
  }

  @SuppressLint("SetTextI18n")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
  }

  /**
   * Nothing in this dialog is drawn from model state, so the Mavericks redraw hook does nothing.
   */
  override fun invalidate() {}

  /**
   * -1 means no color has been chosen yet. initView replaces it with the subscribed color, and
   * save falls back to subscribeInfo.color while it is still -1.
   */
  private var selectedColor = -1

  private class SaveClickListener(
    private val fragment: SettingDialogFragment,
    private val binding: SettingDialogBinding
  ) : (View) -> Unit {
    override fun invoke(view: View) {
      // The new Calendar carries only the id, the edited description and, for Contact or School
      // calendars, a color. For any other type the color is left at whatever Calendar() sets.
      fun calendar(): Calendar {
        val calendar = fragment.calendar
        return with(binding) {
          Calendar().apply {
            calendarID = calendar.calendarID
            description = describeEdit.text.toString()
            if (fragment.calendar.calendarType == CalendarType.Contact.value && fragment.calendar.creator.userID == UserInfoDelegate.currentSelfUserInfo()?.userID) {
              color = if (fragment.selectedColor == -1) {
                fragment.calendar.subscribeInfo.color
              } else {
                fragment.selectedColor
              }
            } else if (fragment.calendar.calendarType == CalendarType.School.value || fragment.calendar.calendarType == CalendarType.Contact.value) {
              color = if (fragment.selectedColor == -1) {
                fragment.calendar.subscribeInfo.color
              } else {
                fragment.selectedColor
              }
            }
          }
        }
      }

      // True when the current user created this contact calendar.
      fun updateOwn(): Boolean {
        return (fragment.calendar.calendarType == CalendarType.Contact.value && fragment.calendar.creator.userID == UserInfoDelegate.currentSelfUserInfo()?.userID)
      }
      val calendar = calendar()
      // True only for contact calendars the current user created; it is passed to updateCalendar
      // with the calendar.
      val update = updateOwn()
      val callBack = DaysDiagramCallback(fragment)
      Log.d("颜色", calendar.color.toString())
      fragment.daysDiagramModel.updateCalendar(calendar, update, callBack)
    }

    inner class DaysDiagramCallback(private val fragment: SettingDialogFragment) : DaysDiagramModel.ResultCallback {
      /**
       * The dialog is not dismissed here, so the user can press save again.
       */
      override fun onError() {
        CenterToast.showTopToast("网络异常，请重试", ToastDrawable.TYPE_WARNING)
      }

      override fun onSuccess() {
        CenterToast.showTopToast("日历已更新", ToastDrawable.TYPE_SUCCESS)
        fragment.dismiss()
      }

      override fun onFail(code: Int, codeMsg: String?) {
        // One specific failure message gets a notice dialog instead of a toast. The notice names
        // the subscribing organization, looked up in the current user's org map, with an empty
        // name when it is absent.
        if (codeMsg == "该日历未被当前组织订阅") {
          val noticeDialogFragment = NoticeDialogFragment()
          val orgId = fragment.calendar.subscribeInfo.subscriber.orgID
          val orgName: String = UserInfoDelegate.currentSelfUserInfo()?.orgMap?.get(orgId)?.orgName?:""
          noticeDialogFragment.arguments = bundleOf("title" to "当前日历为“$orgName”添加的日历，需切换至该机构才可进行操作")
          noticeDialogFragment.show(
            fragment.childFragmentManager,
            "NoticeDialogFragment"
          )
        } else {
          // With no message a generic warning is shown; otherwise the server's own text is shown
          // as it is.
          if (codeMsg == null) {
            CenterToast.showTopToast("服务异常，请重试", ToastDrawable.TYPE_WARNING)
          } else {
            CenterToast.showTopToast(codeMsg, ToastDrawable.TYPE_WARNING)
          }
        }
      }
    }
  }

  private class ColorPickListener(private val fragment: SettingDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
      // The picker opens with the current selectedColor, and its choice comes back through
      // colorChangeListener.
      CalendarColorDialog(
        fragment.selectedColor,
        fragment.colorChangeListener
      ).show(fragment.parentFragmentManager, "CalendarColorDialog")
    }
  }

  private inner class DismissClickListener(private val fragment: SettingDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
      // Only a color change triggers the confirmation; this check does not look at the
      // description.
      if (colorChanged) {
        val deleteConfirmDialogFragment = DeleteConfirmDialogFragment()
        deleteConfirmDialogFragment.arguments = bundleOf(
          "title" to "退出后本次记录将清空，确认退出吗"
        )
        deleteConfirmDialogFragment.callback = DismissCallback(fragment)
        deleteConfirmDialogFragment.show(
          this@SettingDialogFragment.childFragmentManager,
          "DeleteDialogFragment"
        )
      } else {
        fragment.dismiss()
      }

    }

    /**
     * Confirming closes the settings dialog and drops the unsaved edits.
     */
    private inner class DismissCallback  (private val fragment: SettingDialogFragment) : DeleteConfirmDialogFragment.OnConfirmListener {
      override fun onConfirm() {
        fragment.dismiss()
      }

    }
  }

  private fun initView() = with(binding) {
    label.text = calendar.summary
    describeEdit.setText(calendar.description)

    // The counter is filled only when the description is editable and not null.
    if (calendar.calendarType != CalendarType.School.value && calendar.creator.userID == UserInfoDelegate.currentSelfUserInfo()?.userID) {
      if (calendar.description != null)
      numText.text = "${calendar.description.length}/200"
    }

    // This is the same condition negated. School calendars and calendars created by someone else
    // get a read-only description and the disabled icon.
    if (!(calendar.calendarType != CalendarType.School.value
    && calendar.creator.userID == UserInfoDelegate.currentSelfUserInfo()?.userID)
    ) {
      describeEdit.isEnabled = false
      descriptionImage.setImageResource(R.drawable.calendar_unenabled_description)
    }
    // A new listener is built on each click, so save reads selectedColor and the edit text as they
    // are at that moment.
    saveButton.setDebouncedClick { SaveClickListener(fragment = this@SettingDialogFragment, binding = this)(it) }

    describeEdit.addTextChangedListener(SettingTextWatcher( this@SettingDialogFragment))

    selectColorItem.setDebouncedClick { ColorPickListener(fragment = this@SettingDialogFragment)(it) }

    cancelText.setDebouncedClick {
      DismissClickListener(this@SettingDialogFragment)(it)
    }

    dialog?.setOnKeyListener(SettingKeyListener(this@SettingDialogFragment))

    // Starting from the subscribed color makes the swatch show it and gives the picker its
    // preselection.
    selectedColor = calendar.subscribeInfo.color

    selectedColor.applyColor()
  }

  internal var colorChanged = false

  // The picked index is one below the stored color value.
  private var colorChangeListener: (Int) -> Unit = { index: Int ->
    val color = index + 1
    if (selectedColor != color) {
      colorChanged = true
      color.applyColor()
    }
    selectedColor = color
  }

  /**
   * The receiver is the color value. mutate() stops the new color from spreading to other views
   * that share the same drawable state. The background must be a GradientDrawable, or the cast
   * throws.
   */
  private fun Int.applyColor() {
    (binding.calendarColor.background.mutate() as GradientDrawable).setColor(ColorResolver.getDayBackgroundColor(this))
  }

  private var _binding: SettingDialogBinding? = null

  /**
   * Throws if read before onCreateView assigns _binding.
   */
  internal val binding: SettingDialogBinding
    get() = _binding!!

  companion object
}
