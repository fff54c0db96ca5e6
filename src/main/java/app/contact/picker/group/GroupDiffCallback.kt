/*
 * Tells the diffing adapter how to match group rows: by conversation short id for identity, and by
 * selection flag for content.
 */
package app.contact.picker.group

import app.diff.DiffAdapter
import contact.picker.click.SelectableGroup

class GroupDiffCallback : DiffAdapter.DiffCallback {
  override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
    return if (oldItem is SelectableGroup &&
      newItem is SelectableGroup
    ) {
      oldItem.data.conversation.conShortId == newItem.data.conversation.conShortId
    } else {
      return oldItem == newItem
    }
  }

  override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
    return if (oldItem is SelectableGroup && newItem is SelectableGroup) {
      // Only the selection flag is compared, so a renamed group with unchanged selection counts as
      // the same content.
      oldItem.isSelected == newItem.isSelected
    } else {
      false
    }
  }

  override fun getChangePayload(oldItem: Any?, newItem: Any?): Any? {
    return null
  }

}
