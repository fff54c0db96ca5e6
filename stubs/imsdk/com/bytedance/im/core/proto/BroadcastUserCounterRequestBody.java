// Stand-in for the IM SDK's proto message BroadcastUserCounterRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BroadcastUserCounterRequestBody extends OpaqueMessage<BroadcastUserCounterRequestBody> {
    public static final ProtoAdapter<BroadcastUserCounterRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(BroadcastUserCounterRequestBody.class, BroadcastUserCounterRequestBody::new);

    public BroadcastUserCounterRequestBody(ByteString fields) {
        super(ADAPTER, BroadcastUserCounterRequestBody::new, fields);
    }
}
