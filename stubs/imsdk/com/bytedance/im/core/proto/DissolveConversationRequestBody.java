// Stand-in for the IM SDK's proto message DissolveConversationRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DissolveConversationRequestBody extends OpaqueMessage<DissolveConversationRequestBody> {
    public static final ProtoAdapter<DissolveConversationRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(DissolveConversationRequestBody.class, DissolveConversationRequestBody::new);

    public DissolveConversationRequestBody(ByteString fields) {
        super(ADAPTER, DissolveConversationRequestBody::new, fields);
    }
}
