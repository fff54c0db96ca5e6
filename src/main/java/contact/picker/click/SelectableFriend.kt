/*
 * Selection wrapper for a UserItem; item forwards to data, and flags default to selectable,
 * unselected and cancelable.
 */
package contact.picker.click

import app.contact.model.item.UserItem

data class SelectableFriend(
  val data: UserItem,
  val isSelectable: Boolean = true,
  override val isSelected: Boolean = false,
  override val cancelable: Boolean = true
) : SelectableItem<UserItem>() {
  override val item: UserItem
    get() = data
}
