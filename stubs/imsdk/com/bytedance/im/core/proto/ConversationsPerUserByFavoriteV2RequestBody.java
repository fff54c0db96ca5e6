// Stand-in for the IM SDK's proto message ConversationsPerUserByFavoriteV2RequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ConversationsPerUserByFavoriteV2RequestBody extends OpaqueMessage<ConversationsPerUserByFavoriteV2RequestBody> {
    public static final ProtoAdapter<ConversationsPerUserByFavoriteV2RequestBody> ADAPTER = new OpaqueMessage.Adapter<>(ConversationsPerUserByFavoriteV2RequestBody.class, ConversationsPerUserByFavoriteV2RequestBody::new);

    public ConversationsPerUserByFavoriteV2RequestBody(ByteString fields) {
        super(ADAPTER, ConversationsPerUserByFavoriteV2RequestBody::new, fields);
    }
}
