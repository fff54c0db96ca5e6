// Stand-in for the IM SDK's proto message ConversationMessageSearchRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ConversationMessageSearchRequestBody extends OpaqueMessage<ConversationMessageSearchRequestBody> {
    public static final ProtoAdapter<ConversationMessageSearchRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(ConversationMessageSearchRequestBody.class, ConversationMessageSearchRequestBody::new);

    public ConversationMessageSearchRequestBody(ByteString fields) {
        super(ADAPTER, ConversationMessageSearchRequestBody::new, fields);
    }
}
