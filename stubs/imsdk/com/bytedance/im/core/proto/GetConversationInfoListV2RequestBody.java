// Stand-in for the IM SDK's proto message GetConversationInfoListV2RequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GetConversationInfoListV2RequestBody extends OpaqueMessage<GetConversationInfoListV2RequestBody> {
    public static final ProtoAdapter<GetConversationInfoListV2RequestBody> ADAPTER = new OpaqueMessage.Adapter<>(GetConversationInfoListV2RequestBody.class, GetConversationInfoListV2RequestBody::new);

    public GetConversationInfoListV2RequestBody(ByteString fields) {
        super(ADAPTER, GetConversationInfoListV2RequestBody::new, fields);
    }
}
