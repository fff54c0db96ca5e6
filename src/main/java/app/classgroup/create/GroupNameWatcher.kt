/*
 * Keeps CreateDetailFragment in step with the group-name field after each edit. It refreshes the
 * length counter, copies the text into the view model's groupName and shows the clear icon only
 * while the text is non-empty. The other two TextWatcher callbacks do nothing.
 */
package app.classgroup.create

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.impl.classgroup.CreateDetailFragment
import com.zalvolia.android.ecp.ui.extension.getString

/**
 * filename：GroupNameWatcher
 */
internal class GroupNameWatcher(
    private val createDetailFragment: CreateDetailFragment
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        createDetailFragment.viewBinding.apply {
            // The resource is filled with the current length and 50, e.g. 12 and 50 for a
            // 12-character name; this watcher does not cut longer input.
            classNameCount.text = getString(
                R.string.im_class_group_name_count,
                s.length,
                50
            )
            // Every edit writes the whole text into the view model, so groupName always mirrors
            // the field.
            createDetailFragment.requireViewModel.groupName = s.toString()
            if (TextUtils.isEmpty(s.toString())) {
                clearTextIcon.visibility = View.GONE
            } else {
                clearTextIcon.visibility = View.VISIBLE
            }
        }
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
    }
}
