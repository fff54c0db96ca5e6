// Stand-in for the IM SDK's proto message GetMessagesCheckInfoInConversationRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GetMessagesCheckInfoInConversationRequestBody extends OpaqueMessage<GetMessagesCheckInfoInConversationRequestBody> {
    public static final ProtoAdapter<GetMessagesCheckInfoInConversationRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(GetMessagesCheckInfoInConversationRequestBody.class, GetMessagesCheckInfoInConversationRequestBody::new);

    public GetMessagesCheckInfoInConversationRequestBody(ByteString fields) {
        super(ADAPTER, GetMessagesCheckInfoInConversationRequestBody::new, fields);
    }
}
