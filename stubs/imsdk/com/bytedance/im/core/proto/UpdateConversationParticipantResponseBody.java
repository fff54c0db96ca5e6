// Stand-in for the IM SDK's proto UpdateConversationParticipantResponseBody: the operation's status
// and the participant as it now is.
package com.bytedance.im.core.proto;

public final class UpdateConversationParticipantResponseBody {
    public Integer status;
    public Participant participant;
}
