/*
 * One-off UI events: an empty event, or a toast with its text.
 */
package app.frame.viewmodel.creategroup

sealed class UiEvent {
    object EmptyEvent : UiEvent()
    data class ShowToastEvent(val text: String) : UiEvent()
}
