// Stand-in for the IM SDK's proto message DeleteStrangerConversationRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DeleteStrangerConversationRequestBody extends OpaqueMessage<DeleteStrangerConversationRequestBody> {
    public static final ProtoAdapter<DeleteStrangerConversationRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(DeleteStrangerConversationRequestBody.class, DeleteStrangerConversationRequestBody::new);

    public DeleteStrangerConversationRequestBody(ByteString fields) {
        super(ADAPTER, DeleteStrangerConversationRequestBody::new, fields);
    }
}
