/*
 * Click handler that makes the fragment's view model load its initial groups data again.
 */
package contact.groups

import android.view.View
import com.zalvolia.android.ecp.contact.impl.ui.group.GroupsFragment

class GroupsRefreshListener(private val fragment: GroupsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.loadInitialData()
    }
}
