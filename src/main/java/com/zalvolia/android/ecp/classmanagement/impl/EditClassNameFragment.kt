/*
 * Shows a class name from the activity-scoped EditClassInfoViewModel and lets the user edit it.
 * onCreateView inflates the binding and then calls init. init fills the edit box, a read-only
 * label and a character counter from the view model's class info. It also wires the title bar, the
 * text watcher, the input filters and the clear button. onResume focuses the field and schedules
 * the keyboard, and editing stays hidden unless the user is an admin teacher and the class is an
 * interest class.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.EditClassInfoViewModel
import com.zalvolia.android.ecp.clazz.model.ClassType
import com.zalvolia.android.ecp.ui.extension.getColor
import app.animation.setDebouncedClick
import app.classmanagement.ClassNameInputFilter
import app.classmanagement.EditClassNameTextWatcher
import app.classmanagement.EditClassNameBackClickListener
import app.classmanagement.SaveNameClickListener
import app.classmanagement.ShowKeyboardRunnable
import app.classmanagement.databinding.EditClassNameBinding
import app.statusbar.KeyboardUtils
import app.ui.base.BaseContentFragment

class EditClassNameFragment : BaseContentFragment() {
  lateinit var viewBinding: EditClassNameBinding

  /**
   * activityViewModels shares one instance with the host activity and its other fragments, so
   * classInfo here is whatever they have set.
   */
  val viewModel: EditClassInfoViewModel by activityViewModels()


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    viewBinding = EditClassNameBinding.inflate(inflater, container, false)
    // init reads viewBinding in every step, so it must run after the assignment above.
    init()
    return viewBinding.rootView
  }

  override fun onDestroy() {
    super.onDestroy()
    KeyboardUtils.hideKeyboard(context)
  }

  override fun onResume() {
    super.onResume()
    viewBinding.etEditClassName.apply {
      isFocusable = true
      isFocusableInTouchMode = true
      requestFocus()
      // Posted on the field's own queue 500 ms later, after the focus request above.
      postDelayed(ShowKeyboardRunnable(this), 500)
    }
  }

  private fun init() {
    viewBinding.titleBar.setBackClickListener(EditClassNameBackClickListener(this))
    viewBinding.titleBar.setRightTextColor(getColor(R.color.ecp_common_primary_7))
    // A null classInfo or name yields an empty string, and the counter then shows 0 of 20.
    val className: String = viewModel.classInfo?.name ?: ""
    viewBinding.etEditClassName.setText(className)
    viewBinding.tvClassnameForShow.text = className
    viewBinding.tvClassNameCount.text = com.zalvolia.android.ecp.ui.extension.getString(
      R.string.ecp_class_management_impl_class_name_count,
      viewModel.classInfo?.name?.length ?: 0, 20
    )
    viewBinding.etEditClassName.addTextChangedListener(
      EditClassNameTextWatcher(this)
    )
    // LengthFilter(20) matches the 20 in the counter, and because filters apply in array order,
    // ClassNameInputFilter receives text already capped.
    viewBinding.etEditClassName.filters = (
      arrayOf<InputFilter>(
      InputFilter.LengthFilter(20),
      ClassNameInputFilter(this)
      )
    )
    viewBinding.titleBar.setRightTextClickListener(SaveNameClickListener(this))
    viewBinding.ivTextClear.setDebouncedClick{
      viewBinding.etEditClassName.setText("")
    }
    // Read-only name unless the current user is an admin teacher and the class is an interest class
    if (!viewModel.isCurrentUserAdminTeacher() || viewModel.classInfo?.type != ClassType.Interest.getValue()) {
      // Empty right text leaves no visible save label, and the edit area is swapped for the
      // read-only one.
      viewBinding.titleBar.setRightText("")
      viewBinding.llClassnameForJustShow.visibility = View.VISIBLE
      viewBinding.clClassName.visibility = View.GONE
    }
  }

  companion object {
    const val defaultValue: Int = 0
  }
}
