// Stand-in for the IM SDK's proto message BlockConversationRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BlockConversationRequestBody extends OpaqueMessage<BlockConversationRequestBody> {
    public static final ProtoAdapter<BlockConversationRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(BlockConversationRequestBody.class, BlockConversationRequestBody::new);

    public BlockConversationRequestBody(ByteString fields) {
        super(ADAPTER, BlockConversationRequestBody::new, fields);
    }
}
