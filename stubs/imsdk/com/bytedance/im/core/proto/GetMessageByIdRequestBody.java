// Stand-in for the IM SDK's proto message GetMessageByIdRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GetMessageByIdRequestBody extends OpaqueMessage<GetMessageByIdRequestBody> {
    public static final ProtoAdapter<GetMessageByIdRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(GetMessageByIdRequestBody.class, GetMessageByIdRequestBody::new);

    public GetMessageByIdRequestBody(ByteString fields) {
        super(ADAPTER, GetMessageByIdRequestBody::new, fields);
    }
}
