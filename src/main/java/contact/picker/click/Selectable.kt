/*
 * Two read-only flags each selectable picker entry exposes: selected and cancelable.
 */
package contact.picker.click

interface Selectable {
  val isSelected: Boolean
  val cancelable: Boolean
}
