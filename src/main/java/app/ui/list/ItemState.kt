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

    override val isSelected: Boolean
        get() = selected
    override val cancelable: Boolean
        get() = enabled
}
