/*
 * Pages NavigationBarModel tabs as fragments. For each position, createFragment gets the fragment
 * for that model's id from TabPageSpecs and records it in fragmentCache under the position.
 * getItemId and containsItem both map a model to the hashCode of its id, which lets the pager
 * match existing fragments to items after the list changes. Each method first consults
 * PatchProxy.proxy and returns its result when it reports isSupported.
 */
package app.main.frame.tabs

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation.model.NavigationBarModel
import app.toast.config.FragmentListAdapter
import com.bytedance.hotfix.PatchProxy
import androidx.recyclerview.widget.DiffUtil

/**
 * Both diff callbacks compare only id, so models that differ only in other fields count as the
 * same.
 */
class TabPageAdapter(fragmentActivity: FragmentActivity) : FragmentListAdapter<NavigationBarModel>(
    fragmentActivity,
    object : DiffUtil.ItemCallback<NavigationBarModel>() {
        override fun areItemsTheSame(oldItem: NavigationBarModel, newItem: NavigationBarModel): Boolean {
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
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NavigationBarModel, newItem: NavigationBarModel): Boolean {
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
            return oldItem.id == newItem.id
        }
    }
) {

    // Keyed by the adapter position at creation time. This class only puts into it, so a new
    // fragment for a position replaces the old entry.
    val fragmentCache = SparseArray<Fragment>()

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
        val data = getItem(position)
        // If the proxy, targeted at TabPageSpecs, is unsupported, the fragment comes from the
        // provider that TabPageSpecs picks for this model's id. For an unknown id that provider is
        // the empty tab's.
        val fragmentResult = PatchProxy.proxy(
            arrayOf(data.id),
            TabPageSpecs,
            null,
            false,
            12459
        )
        val fragment = if (fragmentResult.isSupported) {
            fragmentResult.result as Fragment
        } else {
            TabPageSpecs.getTabPageSpec(data.id).getFragment()
        }
        fragmentCache.put(position, fragment)
        return fragment
    }

    // The stable id is the hash of id, so a tab keeps its fragment when reordered.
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
        return getItem(position).id.hashCode().toLong()
    }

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
        // Rebuilds the list of id hashes on every call, so the cost grows with currentList. itemId
        // matches when any model's id hashes to it.
        return currentList.map { it.id.hashCode().toLong() }.contains(itemId)
    }
}
