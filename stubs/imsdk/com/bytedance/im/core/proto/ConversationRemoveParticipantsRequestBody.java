// Stand-in for the IM SDK's proto message ConversationRemoveParticipantsRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ConversationRemoveParticipantsRequestBody extends OpaqueMessage<ConversationRemoveParticipantsRequestBody> {
    public static final ProtoAdapter<ConversationRemoveParticipantsRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(ConversationRemoveParticipantsRequestBody.class, ConversationRemoveParticipantsRequestBody::new);

    public ConversationRemoveParticipantsRequestBody(ByteString fields) {
        super(ADAPTER, ConversationRemoveParticipantsRequestBody::new, fields);
    }
}
