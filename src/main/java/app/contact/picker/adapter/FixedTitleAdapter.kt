/*
 * Gives every interest-class row the same fixed literal title, so the item's own data never
 * changes the text.
 */
package app.contact.picker.adapter

import contact.picker.click.SelectableInterestClassEntry

class FixedTitleAdapter : BasePickerAdapter<SelectableInterestClassEntry>() {
  override fun getTitle(item: SelectableInterestClassEntry): String {
    val interestClass: SelectableInterestClassEntry = item as SelectableInterestClassEntry
    return "兴趣小班"
  }
}
