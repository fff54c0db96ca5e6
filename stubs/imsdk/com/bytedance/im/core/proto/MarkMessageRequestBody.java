// Stand-in for the IM SDK's proto message MarkMessageRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MarkMessageRequestBody extends OpaqueMessage<MarkMessageRequestBody> {
    public static final ProtoAdapter<MarkMessageRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(MarkMessageRequestBody.class, MarkMessageRequestBody::new);

    public MarkMessageRequestBody(ByteString fields) {
        super(ADAPTER, MarkMessageRequestBody::new, fields);
    }
}
