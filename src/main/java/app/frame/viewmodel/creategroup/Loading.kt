/*
 * Loading indicator state: the text to show and whether to show it.
 */
package app.frame.viewmodel.creategroup

data class Loading(
    val text: String = "",
    val show: Boolean = false
)
