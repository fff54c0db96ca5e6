/*
 * Diff rules for search matches: MatchItemState entries match by the MatchItem's iD, and other
 * entries use IClassManagementApi.equalItems.
 */
package contact.picker.click.search

import app.diff.DiffAdapter
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi

/**
 * @description: search match list diff
 */
class MatchItemDiffCallback : DiffAdapter.DiffCallback {
    override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        if (oldItem is MatchItemState && newItem is MatchItemState) {
            return oldItem.item.matchItem.iD == newItem.item.matchItem.iD
        }
        return IClassManagementApi.run { equalItems(oldItem, newItem) }
    }

    /**
     * @return true, then diff will not process this item
     */
    override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        if (oldItem is MatchItemState && newItem is MatchItemState) {
            // The result is true only when old and new are both selected and their MatchItems are
            // equal. An unselected pair, for example false/false with identical items, always
            // counts as changed.
            return oldItem.selected && newItem.selected && oldItem.item.matchItem == newItem.item.matchItem
        }
        return true
    }

    override fun getChangePayload(oldItem: Any?, newItem: Any?): Any? {
        return null
    }
}
