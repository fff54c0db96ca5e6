/*
 * Wraps a ClassEntry with selection flags; item returns data, and defaults make it selectable,
 * unselected and cancelable.
 */
package contact.picker.click

import app.contact.model.item.ClassEntry

data class SelectableClass(
  val data: ClassEntry,
  val isSelectable: Boolean = true,
  override val isSelected: Boolean = false,
  override val cancelable: Boolean = true
) : SelectableItem<ClassEntry>() {
  override val item: ClassEntry
    get() = data
}
