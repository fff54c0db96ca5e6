// Stand-in for the IM SDK's proto message ConversationMessagePreViewRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ConversationMessagePreViewRequestBody extends OpaqueMessage<ConversationMessagePreViewRequestBody> {
    public static final ProtoAdapter<ConversationMessagePreViewRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(ConversationMessagePreViewRequestBody.class, ConversationMessagePreViewRequestBody::new);

    public ConversationMessagePreViewRequestBody(ByteString fields) {
        super(ADAPTER, ConversationMessagePreViewRequestBody::new, fields);
    }
}
