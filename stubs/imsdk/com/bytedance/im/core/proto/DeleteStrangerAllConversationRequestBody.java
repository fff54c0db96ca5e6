// Stand-in for the IM SDK's proto message DeleteStrangerAllConversationRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DeleteStrangerAllConversationRequestBody extends OpaqueMessage<DeleteStrangerAllConversationRequestBody> {
    public static final ProtoAdapter<DeleteStrangerAllConversationRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(DeleteStrangerAllConversationRequestBody.class, DeleteStrangerAllConversationRequestBody::new);

    public DeleteStrangerAllConversationRequestBody(ByteString fields) {
        super(ADAPTER, DeleteStrangerAllConversationRequestBody::new, fields);
    }
}
