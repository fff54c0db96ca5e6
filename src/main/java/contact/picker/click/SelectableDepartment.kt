/*
 * Pairs a DepartmentItem with selection state; as a data class, copy() changes flags while item
 * keeps exposing data.
 */
package contact.picker.click

import app.contact.model.item.DepartmentItem

data class SelectableDepartment(
  val data: DepartmentItem,
  val isSelectable: Boolean = true,
  override val isSelected: Boolean = false,
  override val cancelable: Boolean = true
) : SelectableItem<DepartmentItem>() {
  override val item: DepartmentItem
    get() = data
}
