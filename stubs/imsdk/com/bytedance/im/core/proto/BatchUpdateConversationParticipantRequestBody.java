// Stand-in for the IM SDK's proto message BatchUpdateConversationParticipantRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BatchUpdateConversationParticipantRequestBody extends OpaqueMessage<BatchUpdateConversationParticipantRequestBody> {
    public static final ProtoAdapter<BatchUpdateConversationParticipantRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(BatchUpdateConversationParticipantRequestBody.class, BatchUpdateConversationParticipantRequestBody::new);

    public BatchUpdateConversationParticipantRequestBody(ByteString fields) {
        super(ADAPTER, BatchUpdateConversationParticipantRequestBody::new, fields);
    }
}
