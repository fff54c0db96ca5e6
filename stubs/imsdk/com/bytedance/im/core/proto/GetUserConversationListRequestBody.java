// Stand-in for the IM SDK's proto message GetUserConversationListRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GetUserConversationListRequestBody extends OpaqueMessage<GetUserConversationListRequestBody> {
    public static final ProtoAdapter<GetUserConversationListRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(GetUserConversationListRequestBody.class, GetUserConversationListRequestBody::new);

    public GetUserConversationListRequestBody(ByteString fields) {
        super(ADAPTER, GetUserConversationListRequestBody::new, fields);
    }
}
