/*
 * Builds an IMViewModel with the given repository for whatever class is requested.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class IMViewModelFactory(
    private val conversationItemRepository: ConversationItemRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return IMViewModel(conversationItemRepository) as T
    }
}
