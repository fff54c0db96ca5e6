// Stand-in for the IM SDK's proto message ConversationAddParticipantsRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ConversationAddParticipantsRequestBody extends OpaqueMessage<ConversationAddParticipantsRequestBody> {
    public static final ProtoAdapter<ConversationAddParticipantsRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(ConversationAddParticipantsRequestBody.class, ConversationAddParticipantsRequestBody::new);

    public ConversationAddParticipantsRequestBody(ByteString fields) {
        super(ADAPTER, ConversationAddParticipantsRequestBody::new, fields);
    }
}
