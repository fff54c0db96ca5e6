// Stand-in for the IM SDK's proto ParticipantReadIndex: one member's read index in a conversation
// (the member's user id, the index of the last message read and the
// lowest index the member can see), as an answer carries it.
package com.bytedance.im.core.proto;

public final class ParticipantReadIndex {
    public final Long user_id;
    public final Long index;
    public final Long index_min;

    public ParticipantReadIndex(Long user_id, Long index, Long index_min) {
        this.user_id = user_id;
        this.index = index;
        this.index_min = index_min;
    }
}
