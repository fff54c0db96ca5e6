/*
 * Singleton PickerState variant with no fields, so every reference is one instance.
 */
package contact.picker.click

object IdleState : PickerState()
