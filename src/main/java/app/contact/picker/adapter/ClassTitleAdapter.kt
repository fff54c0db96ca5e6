/*
 * Titles each class row with the path title that IClassManagementApi builds from the item's class
 * data.
 */
package app.contact.picker.adapter

import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import contact.picker.click.SelectableClass

class ClassTitleAdapter : BasePickerAdapter<SelectableClass>() {
  override fun getTitle(item: SelectableClass): String {
    val classItem: SelectableClass = item as SelectableClass
    return IClassManagementApi.getPathTitle(classItem.data)
  }
}
