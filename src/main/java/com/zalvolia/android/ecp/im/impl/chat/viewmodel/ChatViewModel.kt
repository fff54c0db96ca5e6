/*
 * Holds the state of one conversation's chat screen. The paging calls pass straight through to the
 * repository's data source. loadMembers runs in viewModelScope, so its work is cancelled when the
 * ViewModel is cleared.
 */
package com.zalvolia.android.ecp.im.impl.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.im.core.model.Member
import com.zalvolia.android.ecp.im.impl.chat.data.ChatRepository
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import kotlinx.coroutines.launch

class ChatViewModel(val conversationId: String, val repository: ChatRepository) : ViewModel() {
    /**
     * Stays empty until loadMembers completes, and is then replaced as a whole list rather than
     * changed in place.
     */
    var members = listOf<Member>()

    fun jumpToNewest() {
        repository.dataSource.jumpToNewest()
    }

    fun loadOlder(messageId: String) {
        repository.dataSource.loadOlder(messageId)
    }

    fun loadNewer(messageId: String) {
        repository.dataSource.loadNewer(messageId)
    }

    fun hasOlder(): Boolean = repository.dataSource.hasOlder

    fun hasNewer(): Boolean = repository.dataSource.hasNewer

    fun loadMembers() {
        // The conversation is looked up first, the members are stored next, and then the users are
        // loaded by their uids.
        viewModelScope.launch {
            val conversation = ConversationUtils.getConversation(conversationId)
            members = ConversationManager.getMembers(conversation)
            UserCenter.instance.loadUsers(members.map { it.uid })
        }
    }

}
