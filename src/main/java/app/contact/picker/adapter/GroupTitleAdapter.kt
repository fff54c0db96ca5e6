/*
 * Titles each department row with the name of its custom group, taken from the item's data.
 */
package app.contact.picker.adapter

import contact.picker.click.SelectableDepartment

class GroupTitleAdapter : BasePickerAdapter<SelectableDepartment>() {
  override fun getTitle(item: SelectableDepartment): String {
    val group: SelectableDepartment = item as SelectableDepartment
    return group.data.customGroup.name
  }
}
