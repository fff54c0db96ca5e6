// Stand-in for the IM SDK's proto message MarkStrangerAllConversationReadRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MarkStrangerAllConversationReadRequestBody extends OpaqueMessage<MarkStrangerAllConversationReadRequestBody> {
    public static final ProtoAdapter<MarkStrangerAllConversationReadRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(MarkStrangerAllConversationReadRequestBody.class, MarkStrangerAllConversationReadRequestBody::new);

    public MarkStrangerAllConversationReadRequestBody(ByteString fields) {
        super(ADAPTER, MarkStrangerAllConversationReadRequestBody::new, fields);
    }
}
