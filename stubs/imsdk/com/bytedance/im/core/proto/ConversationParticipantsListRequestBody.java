// Stand-in for the IM SDK's proto message ConversationParticipantsListRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ConversationParticipantsListRequestBody extends OpaqueMessage<ConversationParticipantsListRequestBody> {
    public static final ProtoAdapter<ConversationParticipantsListRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(ConversationParticipantsListRequestBody.class, ConversationParticipantsListRequestBody::new);

    public ConversationParticipantsListRequestBody(ByteString fields) {
        super(ADAPTER, ConversationParticipantsListRequestBody::new, fields);
    }
}
