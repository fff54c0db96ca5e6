// Stand-in for the IM SDK's proto ConversationParticipantReadIndex: a conversation's members'
// read indexes, as a batch read index answer carries them (kept in memory, see ResponseBody).
package com.bytedance.im.core.proto;

import java.util.List;

public final class ConversationParticipantReadIndex {
    public String conversation_id;
    public List<ParticipantReadIndex> participantReadIndex;
}
