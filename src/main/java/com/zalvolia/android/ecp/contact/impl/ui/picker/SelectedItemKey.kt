/*
 * Builds getSelectedItems' dedup key by joining an item's type and id.
 */
package com.zalvolia.android.ecp.contact.impl.ui.picker

import contact.picker.click.PickerItem

internal object SelectedItemKey: (PickerItem)->String {
        override fun invoke(item: PickerItem): String {
            return "${item.type}${item.id}"
        }
    }
