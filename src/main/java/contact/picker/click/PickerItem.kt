/*
 * Contract for entries the picker lists; isEnabled and selectable default to true and tag has a
 * default, so implementers override only the rest.
 */
package contact.picker.click

import com.zalvolia.android.ecp.contact.impl.PickerGeneralOutputItem

interface PickerItem {

  val count: Int

  val isEnabled: Boolean
    get() = true

  val selectable: Boolean
    get() = true

  val children: List<PickerGeneralOutputItem>

  val description: String

  val subtitle: String

  val id: String

  val tag: String
    get() = ""

  val title: String

  val type: String

}
