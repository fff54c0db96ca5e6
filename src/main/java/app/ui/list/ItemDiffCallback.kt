/*
 * Diff rules for picker lists: SelectableOrg entries match by id plus type and are compared only
 * by selection, while any other pair defers to IClassManagementApi.equalItems.
 */
package app.ui.list

import app.diff.DiffAdapter
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import contact.picker.click.SelectableOrg

class ItemDiffCallback : DiffAdapter.DiffCallback {
    override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        if (oldItem is SelectableOrg && newItem is SelectableOrg) {
            return oldItem.data.id == newItem.data.id && oldItem.data.type == newItem.data.type
        }
        return IClassManagementApi.run { equalItems(oldItem, newItem) }
    }

    override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        if (oldItem is SelectableOrg && newItem is SelectableOrg) {
            return oldItem.isSelected == newItem.isSelected
        }
        return true
    }

    override fun getChangePayload(oldItem: Any?, newItem: Any?): Any? {
        // This returns a fresh non-null payload for every change, never null.
        return Any()
    }

}
