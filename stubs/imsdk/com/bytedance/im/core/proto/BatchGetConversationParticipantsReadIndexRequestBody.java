// Stand-in for the IM SDK's proto message BatchGetConversationParticipantsReadIndexRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BatchGetConversationParticipantsReadIndexRequestBody extends OpaqueMessage<BatchGetConversationParticipantsReadIndexRequestBody> {
    public static final ProtoAdapter<BatchGetConversationParticipantsReadIndexRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(BatchGetConversationParticipantsReadIndexRequestBody.class, BatchGetConversationParticipantsReadIndexRequestBody::new);

    public BatchGetConversationParticipantsReadIndexRequestBody(ByteString fields) {
        super(ADAPTER, BatchGetConversationParticipantsReadIndexRequestBody::new, fields);
    }
}
