package app.classmanagement

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.impl.EditClassNameFragment
import com.zalvolia.android.ecp.ui.extension.getString

/**
 * Keeps the name page in step with the typed name: its count against the 20 allowed, the clear
 * button, and the save button, which stays off without a name.
 */
class EditClassNameTextWatcher(private val fragment: EditClassNameFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val name = s?.toString() ?: ""
        val binding = fragment.viewBinding
        binding.tvClassNameCount.text = getString(R.string.ecp_class_management_impl_class_name_count, name.length, 20)
        binding.ivTextClear.visibility = if (name.isEmpty()) View.GONE else View.VISIBLE
        binding.titleBar.setRightViewEnable(name.isNotBlank())
    }
}
