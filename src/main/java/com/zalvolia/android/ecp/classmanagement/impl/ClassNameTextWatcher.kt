package com.zalvolia.android.ecp.classmanagement.impl

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getString

/**
 * Keeps the create screen's class name in its view model: the name, its count against the 20
 * allowed, the clear button, and the confirm button's state.
 */
class ClassNameTextWatcher(private val activity: CreateGradeActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val name = s?.toString() ?: ""
        activity.viewBinding.tvClassNameCount.text =
            getString(R.string.ecp_class_management_impl_class_name_count, name.length, 20)
        activity.viewBinding.ivClearText.visibility = if (name.isEmpty()) View.GONE else View.VISIBLE
        val viewModel = activity.getViewModel()
        viewModel.className = name.trim()
        viewModel.updateButtonStatus()
    }
}
