package contact.picker.click.search

import contact.picker.click.PickerItem
import contact.picker.click.SelectableItem

/**
 * @description: selection state of a search match item
 */
class MatchItemState(
    @JvmField val item: MatchItemWrapper,
    flag: Boolean,
    selected: Boolean = false,
    cancel: Boolean = true
) : SelectableItem() {

    val selected: Boolean = selected
    /**
     * cancel is stored as enabled, returned by isCancelable, and drives the checkbox isActivated
     * state.
     */
    val enabled = cancel

    override fun isSelected(): Boolean {
        return selected
    }

    override fun isCancelable(): Boolean {
        return enabled
    }

    /**
     * Exposes the wrapper so picker code can read the id, type and children.
     */
    override fun getItem(): PickerItem {
        return item
    }
}
