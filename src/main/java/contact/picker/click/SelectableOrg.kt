package contact.picker.click

import contact.ui.state.source.MembersSourceItem

/**
 * Not a data class: equality is by identity, and there is no copy() and no default.
 */
class SelectableOrg(val data: MembersSourceItem,
                    val isSelectable: Boolean,
                    override val isSelected: Boolean,
                    override val cancelable: Boolean) : SelectableItem<MembersSourceItem>() {
    override val item: MembersSourceItem
        get() = data
}
