// Stand-in for the IM SDK's proto message MessageBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MessageBody extends OpaqueMessage<MessageBody> {
    public static final ProtoAdapter<MessageBody> ADAPTER = new OpaqueMessage.Adapter<>(MessageBody.class, MessageBody::new);

    public MessageBody(ByteString fields) {
        super(ADAPTER, MessageBody::new, fields);
    }
}
