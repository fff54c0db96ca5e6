// Stand-in for the IM SDK's proto message MessagesPerUserInitV2RequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MessagesPerUserInitV2RequestBody extends OpaqueMessage<MessagesPerUserInitV2RequestBody> {
    public static final ProtoAdapter<MessagesPerUserInitV2RequestBody> ADAPTER = new OpaqueMessage.Adapter<>(MessagesPerUserInitV2RequestBody.class, MessagesPerUserInitV2RequestBody::new);

    public MessagesPerUserInitV2RequestBody(ByteString fields) {
        super(ADAPTER, MessagesPerUserInitV2RequestBody::new, fields);
    }
}
