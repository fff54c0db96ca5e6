// Stand-in for the IM SDK's proto message GetConversationInfoV2RequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GetConversationInfoV2RequestBody extends OpaqueMessage<GetConversationInfoV2RequestBody> {
    public static final ProtoAdapter<GetConversationInfoV2RequestBody> ADAPTER = new OpaqueMessage.Adapter<>(GetConversationInfoV2RequestBody.class, GetConversationInfoV2RequestBody::new);

    public GetConversationInfoV2RequestBody(ByteString fields) {
        super(ADAPTER, GetConversationInfoV2RequestBody::new, fields);
    }
}
