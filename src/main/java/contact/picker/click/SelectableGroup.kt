/*
 * Wraps a GroupItem with selection flags; as a data class, equality covers data and all three
 * flags.
 */
package contact.picker.click

import app.contact.model.item.GroupItem

data class SelectableGroup(
  val data: GroupItem,
  val isSelectable: Boolean = true,
  override val isSelected: Boolean = false,
  override val cancelable: Boolean = true
) : SelectableItem<GroupItem>() {
  override val item: GroupItem
    get() = data
}
