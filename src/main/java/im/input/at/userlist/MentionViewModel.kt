/*
 * Holds selectable AtSelectBean members with per-entry selected flags, an at-all flag, and the
 * Conversation they belong to. Selected user ids are derived from the members LiveData.
 * canMentionAll combines the at-all flag, the chat type and ConversationManager's permission
 * check. conversation is lateinit and must be assigned before canMentionAll or isSingleChat runs,
 * or access throws. sortMembers puts entries that have a headIndex first, ordered by
 * MentionComparator.
 */
package im.input.at.userlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.util.StringHelpers
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.im.core.model.Conversation
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager
import java.util.Comparator

class MentionViewModel : ViewModel() {
    val members: MutableLiveData<ArrayList<AtSelectBean>> = MutableLiveData(arrayListOf())
    var atAllSelected: MutableLiveData<Boolean> = MutableLiveData(false)
    var selectedIds: List<Long>? = null
    var conversationId: String = ""
    var memberIds: List<Long> = emptyList()
    lateinit var conversation: Conversation
    var queryText: String? = null

    fun getSelectedUserIds(): List<Long>? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 10053)
        if (result.isSupported) {
            return result.result as List<Long>?
        }
        // Returns null when members has no value, and an empty list when nothing is selected.
        return members.value?.filter { it.selected }?.map { it.uid }
    }

    fun isAtAllSelected(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 10044)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return atAllSelected.value == true
    }

    fun canMentionAll(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 10047)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // False once at-all is already chosen, in single chats, or when canAtAll refuses. If the
        // flag is set it returns before touching conversation.
        return !isAtAllSelected() && !isSingleChat() && ConversationManager.canAtAll(conversation)
    }

    fun isSingleChat(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 10054)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return conversation.isSingleChat()
    }

    fun sortMembers(list: List<AtSelectBean>): ArrayList<AtSelectBean> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(list), this, null, false, 10051)
        if (result.isSupported) {
            return result.result as ArrayList<AtSelectBean>
        }
        return arrayListOf<AtSelectBean>().apply {
            val comparator = MentionComparator()
            // Entries whose headIndex is "-1" go last in their original order, and only the others
            // are sorted. For example, [x(-1), y(B), z(-1)] becomes y, x, z.
            addAll(list.filter { it.headIndex != "-1" }.sortedWith(comparator))
            addAll(list.filter { it.headIndex == "-1" })
        }
    }

    /**
     * Orders entries by headIndex using StringHelpers.compareStrings.
     */
    class MentionComparator : Comparator<AtSelectBean> {
        override fun compare(o1: AtSelectBean, o2: AtSelectBean): Int {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(o1, o2), this, null, false, 10039)
            if (result.isSupported) {
                return result.result as Int
            }
            return StringHelpers.compareStrings(o1.headIndex, o2.headIndex)
        }
    }
}
