// Stand-in for the IM SDK's proto message ConversationsPerUserByTopV2RequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ConversationsPerUserByTopV2RequestBody extends OpaqueMessage<ConversationsPerUserByTopV2RequestBody> {
    public static final ProtoAdapter<ConversationsPerUserByTopV2RequestBody> ADAPTER = new OpaqueMessage.Adapter<>(ConversationsPerUserByTopV2RequestBody.class, ConversationsPerUserByTopV2RequestBody::new);

    public ConversationsPerUserByTopV2RequestBody(ByteString fields) {
        super(ADAPTER, ConversationsPerUserByTopV2RequestBody::new, fields);
    }
}
