/*
 * Takes a snapshot of a conversation for list display. Ids, type, avatar head, name, time, group
 * type, jobs and organization name are read once in init and kept in vals. bindAvatar picks an
 * avatar loader by conversation type. compareTo orders items newest first by time.
 */
package app.chat.emoji

import android.widget.ImageView
import app.platform.im.sdk.client.ConversationType
import com.bytedance.hotfix.PatchProxy
import com.bytedance.im.core.model.Conversation
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager
import com.zalvolia.android.ecp.im.impl.conversation.time
import com.zalvolia.android.ecp.model.GroupType

class ConversationListItem(conversation: Conversation): Comparable<ConversationListItem> {
    val shortId: Long
    val conversationId: String
    val conversationType: Int
    val head: String?
    val name: String?
    val time: Long
    val groupType: GroupType?
    val yourJobs: String?
    val groupOrgName: String?

    init {
        this.shortId = conversation.conversationShortId
        this.conversationId = conversation.conversationId
        this.conversationType = conversation.conversationType
        this.head = ConversationManager.getConversationHead(conversation)
        this.name = ConversationManager.getConversationName(conversation)
        this.time = conversation.time()
        this.groupType = ConversationManager.getGroupType(conversation)
        this.yourJobs = ConversationManager.getYourJobs(conversation)
        this.groupOrgName = ConversationManager.getGroupOrgName(conversation)
    }

    fun bindAvatar(avatarView: ImageView) {
        if (PatchProxy.proxy(arrayOf(avatarView), this, null, false, 9012).isSupported) {
            return
        }
        // Single chats load the default avatar from head, and group chats also pass groupType. Any
        // other type leaves the view untouched.
        if (this.conversationType == ConversationType.SINGLE_CHAT) {
            IMApi.loadDefaultAvatar(avatarView, head)
        } else if (this.conversationType == ConversationType.GROUP_CHAT) {
            IMApi.loadGroupAvatar(avatarView, head, groupType)
        }
    }

    /**
     * Reverses the natural order so sorting puts the latest first. Time 200 against 100 returns
     * -1, placing 200 ahead. Equal times return 0.
     */
    override fun compareTo(other: ConversationListItem): Int {
        if (this.time > other.time) return -1
        if (this.time < other.time) return 1
        return 0
    }
}
