/*
 * Maps a selected item to its children list, which getSelectedItems concatenates into the final
 * output list.
 */
package com.zalvolia.android.ecp.contact.impl.ui.picker

import com.zalvolia.android.ecp.contact.impl.PickerGeneralOutputItem
import contact.picker.click.PickerItem

internal object SelectedItemOutput: (PickerItem)->List<PickerGeneralOutputItem>{
        override fun invoke(item: PickerItem): List<PickerGeneralOutputItem> {
            return item.children
        }
    }
