// Stand-in for the IM SDK's proto message ConversationLeaveRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ConversationLeaveRequestBody extends OpaqueMessage<ConversationLeaveRequestBody> {
    public static final ProtoAdapter<ConversationLeaveRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(ConversationLeaveRequestBody.class, ConversationLeaveRequestBody::new);

    public ConversationLeaveRequestBody(ByteString fields) {
        super(ADAPTER, ConversationLeaveRequestBody::new, fields);
    }
}
