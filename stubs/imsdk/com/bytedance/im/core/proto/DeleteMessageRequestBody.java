// Stand-in for the IM SDK's proto message DeleteMessageRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DeleteMessageRequestBody extends OpaqueMessage<DeleteMessageRequestBody> {
    public static final ProtoAdapter<DeleteMessageRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(DeleteMessageRequestBody.class, DeleteMessageRequestBody::new);

    public DeleteMessageRequestBody(ByteString fields) {
        super(ADAPTER, DeleteMessageRequestBody::new, fields);
    }
}
