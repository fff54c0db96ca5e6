/*
 * Listener contract for conversation events: creation, deletion, dissolution, leaving, updates
 * with an int reason, and silencing of a whole conversation or of listed member uids. It also
 * covers member add, remove, update and load, plus an integer sort key each implementer supplies.
 */
package app.im.readindex;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Member;

import java.util.List;

public interface ConversationChangeListener {
    int getSortSeq();

    void onAddMembers(List<Member> members);

    void onCreateConversation(Conversation conversation);

    void onDeleteConversation(Conversation conversation);

    void onDissolveConversation(Conversation conversation);

    void onLeaveConversation(Conversation conversation);

    void onLoadMember(String conversationId, List<Member> members);

    void onRemoveMembers(List<Member> members);

    void onSilentConversation(String conversationId, int silentStatus);

    void onSilentMember(String conversationId, int silentStatus, List<Long> muteUids);

    void onUpdateConversation(Conversation conversation, int reason);

    void onUpdateMembers(List<Member> members);
}
