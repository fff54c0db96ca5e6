// Stand-in for the IM SDK's proto message DeleteConversationRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DeleteConversationRequestBody extends OpaqueMessage<DeleteConversationRequestBody> {
    public static final ProtoAdapter<DeleteConversationRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(DeleteConversationRequestBody.class, DeleteConversationRequestBody::new);

    public DeleteConversationRequestBody(ByteString fields) {
        super(ADAPTER, DeleteConversationRequestBody::new, fields);
    }
}
