package app.main.frame.tabs

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation.model.NavigationBarModel
import app.toast.config.FragmentListAdapter
import com.bytedance.hotfix.PatchProxy
import d.t.a.n_2

/**
 * Both diff callbacks compare only itemId, so models that differ only in other fields count as the
 * same.
 */
class TabPageAdapter(fragmentActivity: FragmentActivity) : FragmentListAdapter<NavigationBarModel>(
    fragmentActivity,
    object : n_2.e_2() {
        override fun b(oldItem: Any, newItem: Any): Boolean {
            val result = PatchProxy.proxy(
                arrayOf(oldItem, newItem),
                this,
                null,
                false,
                12463
            )
            if (result.isSupported) {
                return result.result as Boolean
            }
            return (oldItem as NavigationBarModel).itemId == (newItem as NavigationBarModel).itemId
        }

        override fun a(oldItem: Any, newItem: Any): Boolean {
            val result = PatchProxy.proxy(
                arrayOf(oldItem, newItem),
                this,
                null,
                false,
                12464
            )
            if (result.isSupported) {
                return result.result as Boolean
            }
            return (oldItem as NavigationBarModel).itemId == (newItem as NavigationBarModel).itemId
        }
    }
) {

    private val fragmentCache = SparseArray<Fragment>()

    override fun createFragment(position: Int): Fragment {
        val result = PatchProxy.proxy(
            arrayOf(position),
            this,
            null,
            false,
            12467
        )
        if (result.isSupported) {
            return result.result as Fragment
        }
        // The fragment can come from a proxy call registered on TabPageSpecs; otherwise the tab's
        // provider builds it.
        val data = getItem(position)
        val fragmentResult = PatchProxy.proxy(
            arrayOf(data.itemId),
            TabPageSpecs,
            null,
            false,
            12459
        )
        val fragment = if (fragmentResult.isSupported) {
            fragmentResult.result as Fragment
        } else {
            TabPageSpecs.getTabPageSpec(data.itemId).getFragment()
        }
        // Keyed by position, so a later fragment created for the same position replaces the
        // earlier entry.
        fragmentCache.put(position, fragment)
        return fragment
    }

    // The stable id is the hash of itemId, so a tab keeps its fragment when reordered.
    // containsItem must use the same mapping.
    override fun getItemId(position: Int): Long {
        val result = PatchProxy.proxy(
            arrayOf(position),
            this,
            null,
            false,
            12465
        )
        if (result.isSupported) {
            return result.result as Long
        }
        return getItem(position).itemId.hashCode().toLong()
    }

    // Only ids of tabs in the current list count, so fragments of removed tabs are reported as
    // gone.
    override fun containsItem(itemId: Long): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(itemId),
            this,
            null,
            false,
            12466
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        return currentList.map { it.itemId.hashCode().toLong() }.contains(itemId)
    }
}
