package app.ui.list

import contact.picker.click.Selectable

/**
 * @description: selection state of the "all" option item
 */
class ItemState(flag: Boolean = false, selected: Boolean = false, cancel: Boolean = true) : Selectable {

    val selected: Boolean = selected
    /**
     * cancel is stored as enabled and returned by isCancelable.
     */
    val enabled = cancel

    override fun isSelected(): Boolean {
        return selected
    }
    override fun isCancelable(): Boolean {
        return enabled
    }
}
