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
        // This compares what a row shows: a model item's name and icon, a title item's title.
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return when {
            oldItem is ModelNavItem && newItem is ModelNavItem ->
                oldItem.name == newItem.name && oldItem.additionalIconRes == newItem.additionalIconRes
            oldItem is TitledNavItem && newItem is TitledNavItem -> oldItem.title == newItem.title
            else -> oldItem.javaClass == newItem.javaClass
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val patch = PatchProxy.proxy(arrayOf(oldItemPosition, newItemPosition), this, null, false, 12289)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        // Items are matched by id; areContentsTheSame decides whether a matched item changed.
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }
}
