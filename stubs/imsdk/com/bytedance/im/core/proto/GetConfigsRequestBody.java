// Stand-in for the IM SDK's proto message GetConfigsRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GetConfigsRequestBody extends OpaqueMessage<GetConfigsRequestBody> {
    public static final ProtoAdapter<GetConfigsRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(GetConfigsRequestBody.class, GetConfigsRequestBody::new);

    public GetConfigsRequestBody(ByteString fields) {
        super(ADAPTER, GetConfigsRequestBody::new, fields);
    }
}
