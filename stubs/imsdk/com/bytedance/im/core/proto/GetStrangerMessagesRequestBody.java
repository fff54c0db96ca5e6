// Stand-in for the IM SDK's proto message GetStrangerMessagesRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GetStrangerMessagesRequestBody extends OpaqueMessage<GetStrangerMessagesRequestBody> {
    public static final ProtoAdapter<GetStrangerMessagesRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(GetStrangerMessagesRequestBody.class, GetStrangerMessagesRequestBody::new);

    public GetStrangerMessagesRequestBody(ByteString fields) {
        super(ADAPTER, GetStrangerMessagesRequestBody::new, fields);
    }
}
