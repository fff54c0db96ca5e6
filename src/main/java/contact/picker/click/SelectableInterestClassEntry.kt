/*
 * Selection wrapper around an InterestClassEntry; item returns the same object as data, and new
 * instances start selectable, unselected and cancelable unless told otherwise.
 */
package contact.picker.click

import app.contact.model.item.InterestClassEntry

data class SelectableInterestClassEntry(
  val data: InterestClassEntry,
  val isSelectable: Boolean = true,
  override val isSelected: Boolean = false,
  override val cancelable: Boolean = true
) : SelectableItem<InterestClassEntry>() {
  override val item: InterestClassEntry
    get() = data
}
