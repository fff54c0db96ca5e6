/*
 * Toggles CreateDetailFragment's views from an observed string. A non-empty value goes into
 * memberCount and the fragment's className into className, with both shown and addMemberResult
 * hidden. A null or empty value hides those two and shows addMemberResult, leaving their old text
 * in place.
 */
package app.classgroup.create

import androidx.lifecycle.Observer
import android.text.TextUtils
import android.view.View
import com.zalvolia.android.ecp.im.impl.classgroup.CreateDetailFragment

internal class ClassNameObserver(
    private val createDetailFragment: CreateDetailFragment
) : Observer<String?> {
    override fun onChanged(it: String?) {
        if (!TextUtils.isEmpty(it)) {
            createDetailFragment.apply {
                viewBinding.memberCount.visibility = View.VISIBLE
                viewBinding.addMemberResult.visibility = View.GONE
                viewBinding.className.visibility = View.VISIBLE
                viewBinding.memberCount.text = it
                viewBinding.className.text = className
            }
        } else {
            createDetailFragment.apply {
                viewBinding.memberCount.visibility = View.GONE
                viewBinding.className.visibility = View.GONE
                viewBinding.addMemberResult.visibility = View.VISIBLE
            }
        }
    }
}
