/*
 * Pager adapter that builds one groups fragment per tab, each given its tab's group type as a
 * fresh argument Bundle.
 */
package contact.groups

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalvolia.android.ecp.contact.impl.ui.group.GroupsFragment
import com.zalvolia.android.ecp.contact.impl.ui.group.MyGroupsActivity

class GroupsPagerAdapter(private val tabs: Array<MyGroupsActivity.TabItem>, activity: MyGroupsActivity) : FragmentStateAdapter(activity) {
    /**
     * Position indexes tabs directly, so it must stay below tabs.size, the count getItemCount
     * reports.
     */
    override fun createFragment(position: Int): Fragment {
        val groupType = tabs[position].groupType
        val fragment = GroupsFragment()
        val bundle = Bundle()
        // putSerializable needs the group type to be Serializable.
        bundle.putSerializable("key_groups_type", groupType)
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemCount(): Int {
        return tabs.size
    }
}
