// Stand-in for the IM SDK's proto message DeleteStrangerMessageRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DeleteStrangerMessageRequestBody extends OpaqueMessage<DeleteStrangerMessageRequestBody> {
    public static final ProtoAdapter<DeleteStrangerMessageRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(DeleteStrangerMessageRequestBody.class, DeleteStrangerMessageRequestBody::new);

    public DeleteStrangerMessageRequestBody(ByteString fields) {
        super(ADAPTER, DeleteStrangerMessageRequestBody::new, fields);
    }
}
