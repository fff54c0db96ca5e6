// Stand-in for the IM SDK's proto message MarkStrangerConversationReadRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MarkStrangerConversationReadRequestBody extends OpaqueMessage<MarkStrangerConversationReadRequestBody> {
    public static final ProtoAdapter<MarkStrangerConversationReadRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(MarkStrangerConversationReadRequestBody.class, MarkStrangerConversationReadRequestBody::new);

    public MarkStrangerConversationReadRequestBody(ByteString fields) {
        super(ADAPTER, MarkStrangerConversationReadRequestBody::new, fields);
    }
}
