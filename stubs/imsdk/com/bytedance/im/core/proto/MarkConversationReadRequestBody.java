// Stand-in for the IM SDK's proto message MarkConversationReadRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MarkConversationReadRequestBody extends OpaqueMessage<MarkConversationReadRequestBody> {
    public static final ProtoAdapter<MarkConversationReadRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(MarkConversationReadRequestBody.class, MarkConversationReadRequestBody::new);

    public MarkConversationReadRequestBody(ByteString fields) {
        super(ADAPTER, MarkConversationReadRequestBody::new, fields);
    }
}
