/*
 * Callback told whether its tab has become selected or deselected.
 */
package home.tabs

interface TabSelectListener {
    fun onSelectedChanged(isSelected: Boolean)
}
