/*
 * Callback for an icon choice that reports a Boolean result asynchronously.
 */
package app.im.input.icon

interface OnItemSelectedListener {
    fun onItemSelected(item: InputIconBean, callback: (Boolean) -> Unit)
}
