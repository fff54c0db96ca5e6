// Stand-in for the IM SDK's proto message GetConversationsCheckInfoRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GetConversationsCheckInfoRequestBody extends OpaqueMessage<GetConversationsCheckInfoRequestBody> {
    public static final ProtoAdapter<GetConversationsCheckInfoRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(GetConversationsCheckInfoRequestBody.class, GetConversationsCheckInfoRequestBody::new);

    public GetConversationsCheckInfoRequestBody(ByteString fields) {
        super(ADAPTER, GetConversationsCheckInfoRequestBody::new, fields);
    }
}
