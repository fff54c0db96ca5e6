/*
 * Publishes search text from viewModelScope, emitting an empty string when the text is null.
 */
package com.zalvolia.android.ecp.contact.impl.ui.picker

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ContactsPickerViewModel.setSearchText(text:String?){
    viewModelScope.launch {
        mutableSearchText.emit(text.orEmpty())
    }
}
