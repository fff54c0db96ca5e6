package app.navigation.model

import com.bytedance.hotfix.PatchProxy
import androidx.recyclerview.widget.DiffUtil

/**
 * Positions passed to areContentsTheSame and areItemsTheSame must be valid indices into oldItems and newItems respectively.
 */
class NavigationDiffCallback(val oldItems: List<NavItem>,
                             val newItems: List<NavItem>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        val patch = PatchProxy.proxy(arrayOf(), this, null, false, 12290)
        if (patch.isSupported) {
            return patch.result as Int
        }
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        val patch = PatchProxy.proxy(arrayOf(), this, null, false, 12288)
        if (patch.isSupported) {
            return patch.result as Int
        }
        return newItems.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val patch = PatchProxy.proxy(arrayOf(oldItemPosition, newItemPosition), this, null, false, 12291)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        // This compares ids only. Two EmptyNavItems always match, as do a TitledNavItem and a
        // ModelNavItem sharing an id.
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val patch = PatchProxy.proxy(arrayOf(oldItemPosition, newItemPosition), this, null, false, 12289)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        // Same id test as areContentsTheSame, so an item whose title or icon changed under an unchanged id counts
        // as unchanged.
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }
}
