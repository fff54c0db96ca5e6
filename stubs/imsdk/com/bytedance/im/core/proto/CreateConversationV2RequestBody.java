// Stand-in for the IM SDK's proto message CreateConversationV2RequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CreateConversationV2RequestBody extends OpaqueMessage<CreateConversationV2RequestBody> {
    public static final ProtoAdapter<CreateConversationV2RequestBody> ADAPTER = new OpaqueMessage.Adapter<>(CreateConversationV2RequestBody.class, CreateConversationV2RequestBody::new);

    public CreateConversationV2RequestBody(ByteString fields) {
        super(ADAPTER, CreateConversationV2RequestBody::new, fields);
    }
}
