/*
 * Sealed root of the picker states, so a when over it can be exhaustive.
 */
package contact.picker.click

sealed class PickerState
