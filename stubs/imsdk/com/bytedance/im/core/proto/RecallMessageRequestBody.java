// Stand-in for the IM SDK's proto message RecallMessageRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RecallMessageRequestBody extends OpaqueMessage<RecallMessageRequestBody> {
    public static final ProtoAdapter<RecallMessageRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(RecallMessageRequestBody.class, RecallMessageRequestBody::new);

    public RecallMessageRequestBody(ByteString fields) {
        super(ADAPTER, RecallMessageRequestBody::new, fields);
    }
}
