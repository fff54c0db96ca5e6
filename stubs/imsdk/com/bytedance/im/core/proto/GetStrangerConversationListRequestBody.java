// Stand-in for the IM SDK's proto message GetStrangerConversationListRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GetStrangerConversationListRequestBody extends OpaqueMessage<GetStrangerConversationListRequestBody> {
    public static final ProtoAdapter<GetStrangerConversationListRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(GetStrangerConversationListRequestBody.class, GetStrangerConversationListRequestBody::new);

    public GetStrangerConversationListRequestBody(ByteString fields) {
        super(ADAPTER, GetStrangerConversationListRequestBody::new, fields);
    }
}
