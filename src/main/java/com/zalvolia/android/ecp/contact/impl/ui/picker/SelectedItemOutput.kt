package com.zalvolia.android.ecp.contact.impl.ui.picker

import com.zalvolia.android.ecp.contact.impl.PickerGeneralOutputItem
import contact.picker.click.PickerItem

internal object SelectedItemOutput: (PickerItem)->List<PickerGeneralOutputItem>{
        override fun invoke(p1: PickerItem): List<PickerGeneralOutputItem> {
            return p1.children
        }
    }
