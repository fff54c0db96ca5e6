package com.zalvolia.android.ecp.contact.impl.ui.picker

import contact.picker.click.PickerItem

internal object SelectedItemKey: (PickerItem)->String {
        override fun invoke(p1: PickerItem): String {
            return "${p1.type}${p1.id}"
        }
    }
