package contact.picker.click

import com.zalvolia.android.ecp.contact.impl.ui.picker.ContactsPickerViewModel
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

    companion object {
        /**
         * Selected when the picker holds it under its type or the caller preset it; a preset item
         * stays as the caller allows.
         */
        fun create(
            data: MembersSourceItem,
            selectedItems: Map<String, Map<String, PickerItem>>,
            pickerViewModel: ContactsPickerViewModel
        ): SelectableOrg {
            val preset = pickerViewModel.findItemByKey(data.id, data.type)
            val selected = selectedItems[data.type]?.containsKey(data.id) == true || preset != null
            return SelectableOrg(data, data.selectable, selected, preset?.isCancelable ?: true)
        }
    }
}
