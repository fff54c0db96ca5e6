// Stand-in for the IM SDK's model factory: turns a server's participant and core info into the
// app's Member (one or a page of them) and ConversationCoreInfo.
package app.im.core.internal;

import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.Member;
import com.bytedance.im.core.proto.Participant;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class CoreInfoFactory {
    private CoreInfoFactory() {
    }

    public static Member buildMember(String conversationId, Participant participant) {
        Member member = new Member();
        member.setConversationId(conversationId);
        member.setUid(participant.user_id == null ? 0 : participant.user_id);
        member.setRole(participant.role == null ? 0 : participant.role);
        member.setAlias(participant.alias);
        member.setSortOrder(participant.sort_order == null ? 0 : participant.sort_order);
        member.setSecUid(participant.sec_uid);
        return member;
    }

    /** The members of a page of participants, or none for no page. */
    public static List<Member> buildParticipants(String conversationId, List<Participant> participants) {
        List<Member> members = new ArrayList<>();
        if (participants != null) {
            for (Participant participant : participants) {
                members.add(buildMember(conversationId, participant));
            }
        }
        return members;
    }

    /** The core info of the conversation; a given one is filled in place, else a new one. */
    public static ConversationCoreInfo buildCoreInfo(String conversationId, ConversationCoreInfo info,
            com.bytedance.im.core.proto.ConversationCoreInfo core) {
        ConversationCoreInfo result = info == null ? new ConversationCoreInfo() : info;
        result.setConversationId(conversationId);
        result.setVersion(core.info_version == null ? 0 : core.info_version);
        result.setName(core.name);
        result.setDesc(core.desc);
        result.setIcon(core.icon);
        result.setNotice(core.notice);
        result.setOwner(core.owner == null ? 0 : core.owner);
        result.setSecOwner(core.sec_owner);
        result.setExtStr(core.ext == null ? null : new Gson().toJson(core.ext));
        return result;
    }
}
