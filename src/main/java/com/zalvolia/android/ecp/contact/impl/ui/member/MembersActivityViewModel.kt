/*
 * Passes the screen title and search text to collectors by emitting them on shared flows from
 * coroutines in the view model's scope.
 */
package com.zalvolia.android.ecp.contact.impl.ui.member

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MembersActivityViewModel : ViewModel() {
    /**
     * With no replay or buffer, a value emitted while nothing collects is lost, not held for later
     * collectors.
     */
    val titleFlow = MutableSharedFlow<String>()
    val searchTextFlow = MutableSharedFlow<String>()

    fun setTitle(title: String) {
        viewModelScope.launch {
            titleFlow.emit(title)
        }
    }

    fun onSearchText(text: String?) {
        viewModelScope.launch {
            // A missing search text is emitted as an empty query.
            searchTextFlow.emit(text ?: "")
        }
    }
}
