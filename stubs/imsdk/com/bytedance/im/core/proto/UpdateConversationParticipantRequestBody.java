// Stand-in for the IM SDK's proto message UpdateConversationParticipantRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class UpdateConversationParticipantRequestBody extends OpaqueMessage<UpdateConversationParticipantRequestBody> {
    public static final ProtoAdapter<UpdateConversationParticipantRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(UpdateConversationParticipantRequestBody.class, UpdateConversationParticipantRequestBody::new);

    public UpdateConversationParticipantRequestBody(ByteString fields) {
        super(ADAPTER, UpdateConversationParticipantRequestBody::new, fields);
    }
}
