// Stand-in for the IM SDK's proto message GetMessageInfoByIndexV2RequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GetMessageInfoByIndexV2RequestBody extends OpaqueMessage<GetMessageInfoByIndexV2RequestBody> {
    public static final ProtoAdapter<GetMessageInfoByIndexV2RequestBody> ADAPTER = new OpaqueMessage.Adapter<>(GetMessageInfoByIndexV2RequestBody.class, GetMessageInfoByIndexV2RequestBody::new);

    public GetMessageInfoByIndexV2RequestBody(ByteString fields) {
        super(ADAPTER, GetMessageInfoByIndexV2RequestBody::new, fields);
    }
}
