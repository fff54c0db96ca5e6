package app.im.readindex;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Member;

import java.util.List;

/**
 * Receives conversation and member change events. getSortSeq gives each listener an int sequence
 * value.
 */
public interface ConversationChangeListener {
    int getSortSeq();

    void onAddMembers(List<Member> list);

    void onCreateConversation(Conversation conversation);

    void onDeleteConversation(Conversation conversation);

    void onDissolveConversation(Conversation conversation);

    void onLeaveConversation(Conversation conversation);

    void onLoadMember(String str, List<Member> list);

    void onRemoveMembers(List<Member> list);

    void onSilentConversation(String str, int i);

    void onSilentMember(String str, int i, List<Long> list);

    void onUpdateConversation(Conversation conversation, int i);

    void onUpdateMembers(List<Member> list);
}
