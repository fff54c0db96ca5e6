/*
 * Refreshes one conversation row by taking this user's info from the map and passing it, with the
 * row's holder and adapter, to bindSingleChatInfo. The map must contain userId, or the non-null
 * cast throws.
 */
package app.im.value.impl

import app.im.conversation.holder.ViewHolderAdapterPair
import com.zalvolia.android.ecp.im.impl.conversation.adapter.ConversationAdapter
import com.zalvolia.android.ecp.model.UserInfo

class ConversationUserUpdate(private val source: ViewHolderAdapterPair, private val userId: Long) : UserMapConsumer {

    override fun accept(map: Map<Long, UserInfo>) {
        ConversationAdapter.bindSingleChatInfo(source.holder, source.adapter, map[userId] as UserInfo)
    }

}
