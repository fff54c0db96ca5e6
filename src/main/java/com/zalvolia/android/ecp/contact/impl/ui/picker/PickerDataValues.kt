/*
 * Function object that returns one type's id-to-item map values, used as getSelectedItems' first
 * flatten step.
 */
package com.zalvolia.android.ecp.contact.impl.ui.picker

import contact.picker.click.PickerItem

internal object PickerDataValues:(Map<String, PickerItem>)->Collection<PickerItem>{
        override fun invoke(itemsByKey: Map<String, PickerItem>): Collection<PickerItem> {
            return itemsByKey.values
        }
    }
