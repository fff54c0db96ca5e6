/*
 * Holds a label plus an optional color and an optional click callback.
 */
package app.dialog

data class ItemAction(val text: String, val color: Int?, val listener: (() -> Unit)?)
