package contact.picker.click.search

import contact.picker.click.SelectableItem

/**
 * @description: selection state of a search match item
 */
class MatchItemState(
    override val item: MatchItemWrapper,
    flag: Boolean = false,
    val selected: Boolean = false,
    cancelable: Boolean = true
) : SelectableItem<MatchItemWrapper>() {

    /**
     * cancelable is stored as enabled and drives the checkbox isActivated state.
     */
    val enabled = cancelable

    override val isSelected: Boolean
        get() = selected

    override val cancelable: Boolean
        get() = enabled
}
