/*
 * Stateless singleton PickerState variant holding no data; one shared instance.
 */
package contact.picker.click

object ErrorState : PickerState()
