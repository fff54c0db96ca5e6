package app.contact.picker.adapter

import contact.picker.click.Selectable
import contact.picker.click.SelectableInterestClass

class FixedTitleAdapter : BasePickerAdapter<Selectable>() {
  override fun getTitle(item: Selectable): String {
    // The cast throws for other item types. Every row gets the same fixed title.
    val interestClass: SelectableInterestClass = item as SelectableInterestClass
    return "兴趣小班"
  }
}
