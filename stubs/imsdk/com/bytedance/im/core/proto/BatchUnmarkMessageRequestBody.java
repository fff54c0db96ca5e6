// Stand-in for the IM SDK's proto message BatchUnmarkMessageRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BatchUnmarkMessageRequestBody extends OpaqueMessage<BatchUnmarkMessageRequestBody> {
    public static final ProtoAdapter<BatchUnmarkMessageRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(BatchUnmarkMessageRequestBody.class, BatchUnmarkMessageRequestBody::new);

    public BatchUnmarkMessageRequestBody(ByteString fields) {
        super(ADAPTER, BatchUnmarkMessageRequestBody::new, fields);
    }
}
