// Stand-in for the IM SDK's proto message MessageByInitRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MessageByInitRequestBody extends OpaqueMessage<MessageByInitRequestBody> {
    public static final ProtoAdapter<MessageByInitRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(MessageByInitRequestBody.class, MessageByInitRequestBody::new);

    public MessageByInitRequestBody(ByteString fields) {
        super(ADAPTER, MessageByInitRequestBody::new, fields);
    }
}
