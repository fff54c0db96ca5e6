// Stand-in for the IM SDK's proto ParticipantMinIndex: one member's lowest visible message index in a
// conversation (the member's user id and that index), as an answer carries it.
package com.bytedance.im.core.proto;

public final class ParticipantMinIndex {
    public final Long user_id;
    public final Long min_index;

    public ParticipantMinIndex(Long user_id, Long min_index) {
        this.user_id = user_id;
        this.min_index = min_index;
    }
}
