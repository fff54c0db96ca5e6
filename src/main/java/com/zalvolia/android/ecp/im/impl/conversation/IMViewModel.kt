/*
 * Holds one repository observer, registered in init and removed in onCleared, and forwards update
 * requests to the repository.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import androidx.lifecycle.ViewModel

class IMViewModel(
    private val conversationItemRepository: ConversationItemRepository
) : ViewModel() {

    private var conversationItemObserver: ConversationItemRepository.Observer? = null

    fun init(observer: ConversationItemRepository.Observer) {
        conversationItemObserver = observer
        conversationItemRepository.addObserver(observer)
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the observer only if init was called; a second init replaces the stored
        // reference.
        conversationItemObserver?.let { conversationItemRepository.removeObserver(it) }
    }

    fun updateConversationItems(
        modify: List<String> = emptyList(),
        from: String
    ) {
        conversationItemRepository.update(modify, from)
    }
}
