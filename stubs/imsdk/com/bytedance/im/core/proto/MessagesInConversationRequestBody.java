// Stand-in for the IM SDK's proto message MessagesInConversationRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MessagesInConversationRequestBody extends OpaqueMessage<MessagesInConversationRequestBody> {
    public static final ProtoAdapter<MessagesInConversationRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(MessagesInConversationRequestBody.class, MessagesInConversationRequestBody::new);

    public MessagesInConversationRequestBody(ByteString fields) {
        super(ADAPTER, MessagesInConversationRequestBody::new, fields);
    }
}
