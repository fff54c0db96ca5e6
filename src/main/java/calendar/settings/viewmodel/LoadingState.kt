package calendar.settings.viewmodel

/**
 * Whether the calendar settings screen shows its loading dialog, and the dialog's text.
 */
class LoadingState(@JvmField val isLoading: Boolean, val text: String = "")
