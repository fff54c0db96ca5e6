// Stand-in for the IM SDK's proto message MessagesPerUserRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MessagesPerUserRequestBody extends OpaqueMessage<MessagesPerUserRequestBody> {
    public static final ProtoAdapter<MessagesPerUserRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(MessagesPerUserRequestBody.class, MessagesPerUserRequestBody::new);

    public MessagesPerUserRequestBody(ByteString fields) {
        super(ADAPTER, MessagesPerUserRequestBody::new, fields);
    }
}
