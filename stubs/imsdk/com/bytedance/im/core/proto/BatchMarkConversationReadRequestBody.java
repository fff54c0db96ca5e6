// Stand-in for the IM SDK's proto message BatchMarkConversationReadRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BatchMarkConversationReadRequestBody extends OpaqueMessage<BatchMarkConversationReadRequestBody> {
    public static final ProtoAdapter<BatchMarkConversationReadRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(BatchMarkConversationReadRequestBody.class, BatchMarkConversationReadRequestBody::new);

    public BatchMarkConversationReadRequestBody(ByteString fields) {
        super(ADAPTER, BatchMarkConversationReadRequestBody::new, fields);
    }
}
