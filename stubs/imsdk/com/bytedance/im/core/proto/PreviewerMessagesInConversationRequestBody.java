// Stand-in for the IM SDK's proto message PreviewerMessagesInConversationRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PreviewerMessagesInConversationRequestBody extends OpaqueMessage<PreviewerMessagesInConversationRequestBody> {
    public static final ProtoAdapter<PreviewerMessagesInConversationRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(PreviewerMessagesInConversationRequestBody.class, PreviewerMessagesInConversationRequestBody::new);

    public PreviewerMessagesInConversationRequestBody(ByteString fields) {
        super(ADAPTER, PreviewerMessagesInConversationRequestBody::new, fields);
    }
}
