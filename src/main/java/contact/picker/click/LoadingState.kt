/*
 * Data-free PickerState singleton, compared by identity like the other object states.
 */
package contact.picker.click

object LoadingState : PickerState()
