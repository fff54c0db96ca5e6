package app.contact.picker.adapter

import contact.picker.click.Selectable
import contact.picker.click.SelectableDepartment

class GroupTitleAdapter : BasePickerAdapter<Selectable>() {
  override fun getTitle(item: Selectable): String {
    // Items must be SelectableDepartment, or the cast throws.
    val group: SelectableDepartment = item as SelectableDepartment
    return group.data.info.name
  }
}
