// Stand-in for the IM SDK's proto message GetMessageInfoByIndexV2RangeRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GetMessageInfoByIndexV2RangeRequestBody extends OpaqueMessage<GetMessageInfoByIndexV2RangeRequestBody> {
    public static final ProtoAdapter<GetMessageInfoByIndexV2RangeRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(GetMessageInfoByIndexV2RangeRequestBody.class, GetMessageInfoByIndexV2RangeRequestBody::new);

    public GetMessageInfoByIndexV2RangeRequestBody(ByteString fields) {
        super(ADAPTER, GetMessageInfoByIndexV2RangeRequestBody::new, fields);
    }
}
