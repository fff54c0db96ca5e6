/*
 * Tells a diffing list adapter how friend apply items differ. Items match by apply id and contents
 * by equality. Changed fields are reported as a Bundle of boolean flags, so a rebind can update
 * just those parts. Other item types get no payload and fall back to the base identity check.
 */
package contact.friends.diff

import android.os.Bundle
import app.contact.model.item.FriendApplyData
import app.list.diff.DiffListAdapter

class FriendItemDiffCallback : DiffListAdapter() {
    override fun changePayload(oldItem: Any?, newItem: Any?): Any? {
        if (oldItem is FriendApplyData && newItem is FriendApplyData) {
            val bundle = Bundle()
            // A change in loading alone also sets the status flag.
            if (oldItem.applyStatus != newItem.applyStatus || oldItem.loading != newItem.loading) {
                bundle.putBoolean("change_apply_status", true)
            }
            if (oldItem.fromUserAvatar != newItem.fromUserAvatar) {
                bundle.putBoolean("change_avatar", true)
            }
            if (oldItem.fromUserName != newItem.fromUserName) {
                bundle.putBoolean("change_name", true)
            }
            if (oldItem.applyReason != newItem.applyReason) {
                bundle.putBoolean("change_apply_reason", true)
            }
            // No differing field gives null rather than an empty Bundle.
            if (bundle.isEmpty) {
                return null
            }
            return bundle
        }
        return null
    }
    
    override fun contentSame(oldItem: Any?, newItem: Any?): Boolean {
        return oldItem == newItem
    }
    
    override fun itemSame(oldItem: Any?, newItem: Any?): Boolean {
        if (oldItem is FriendApplyData && newItem is FriendApplyData) {
            if (oldItem.applyId == newItem.applyId) {
                return true
            }
        }
        // Apply items with different ids also reach the base check.
        return super.itemSame(oldItem, newItem)
    }
}
