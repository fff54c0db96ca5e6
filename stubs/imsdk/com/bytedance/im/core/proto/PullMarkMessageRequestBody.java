// Stand-in for the IM SDK's proto message PullMarkMessageRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PullMarkMessageRequestBody extends OpaqueMessage<PullMarkMessageRequestBody> {
    public static final ProtoAdapter<PullMarkMessageRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(PullMarkMessageRequestBody.class, PullMarkMessageRequestBody::new);

    public PullMarkMessageRequestBody(ByteString fields) {
        super(ADAPTER, PullMarkMessageRequestBody::new, fields);
    }
}
