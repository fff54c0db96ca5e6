/*
 * Watches the chat data source for one result: when a query result arrives, it unregisters itself
 * and asks the repository's data source to refresh the given conversation.
 */
package app.chat.observer

import com.zalvolia.android.ecp.im.impl.chat.data.ChatRepository
import com.zalvolia.android.ecp.im.impl.message.MessageDataSource

class ChatMessageObserver(
        private val repository: ChatRepository,
        private val conversationId: String
) : MessageDataSource.Observer {

    override fun onHasNewerChanged(hasNewer: Boolean) {
        super.onHasNewerChanged(hasNewer)
    }

    override fun onHasOlderChanged(hasOlder: Boolean) {
        super.onHasOlderChanged(hasOlder)
    }

    override fun onMessageChanged(data: MessageDataSource.Data) {
        super.onMessageChanged(data)
        // All other events go only to the default handler.
        if (data.event == MessageDataSource.Event.QUERY) {
            // 收到查询结果后不再监听，并刷新数据
            repository.dataSource.removeObserver(this)
            // Removing the observer first keeps a QUERY event from this refresh from reaching it
            // again and starting another refresh.
            repository.dataSource.refresh(conversationId)
        }
    }
}
