/*
 * Base for selection wrappers, pairing the Selectable flags with the wrapped PickerItem exposed as
 * item.
 */
package contact.picker.click

abstract class SelectableItem<T: PickerItem> : Selectable {
  abstract val item: T
}
