/*
 * Builds a ChatViewModel from the stored conversationId and chatRepository. create ignores
 * modelClass and casts to T unchecked, so callers must request ChatViewModel.
 */
package app.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalvolia.android.ecp.im.impl.chat.data.ChatRepository
import com.zalvolia.android.ecp.im.impl.chat.viewmodel.ChatViewModel

class ChatViewModelFactory(
    val conversationId: String,
    val chatRepository: ChatRepository,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChatViewModel(conversationId, chatRepository) as T
    }
}
