/*
 * Another stateless singleton PickerState variant, holding no loader or other data.
 */
package contact.picker.click

object RetryState : PickerState()
